/*
 * Reads device state through platform services, network interfaces and system properties, and each
 * method answers on its own. Results are booleans, except the charging flag, which comes back as a
 * "1" or "0" string.
 */
package com.belvinix.publics.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;

/** Device state sent with the install request and used by the risk check. */
public class DeviceUtils {

    /** "1" while charging, else "0". */
    public static String isBatteryCharging(Context context) {
        // A null receiver registers nothing; the call only returns the last sticky battery
        // broadcast, or null if there is none.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // -1 matches no status, so a missing broadcast or extra reads as not charging.
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        return charging ? "1" : "0";
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts; absent, locked or unknown states return false, as does a
        // missing service.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** A system HTTP proxy is set. */
    public static boolean isWifiProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // Both host and port must be non-empty; a host alone returns false.
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port);
    }

    /** A VPN interface (tun, ppp, pptp) is up. */
    public static boolean isVpnUsed() {
        try {
            // A null interface list makes Collections.list throw, and the catch then returns
            // false, as it does for a SocketException from isUp.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** USB debugging is on. */
    public static boolean usbStatus(Context context) {
        // An unset setting falls back to 0, which reads as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }
}
