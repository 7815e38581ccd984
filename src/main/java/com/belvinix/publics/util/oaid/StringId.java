/*
 * Collects device identifiers and stores them in preferences. idCache stores the MAC, Android ID
 * and IMEI values that StringIds returns in SharedPreferences under the keys mac, androidId and
 * imei. The static getters read the same kinds of ids directly from the platform and return null
 * when they cannot. readAssetFile is a separate helper for loading text assets.
 */
package com.belvinix.publics.util.oaid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.belvinix.publics.util.SharedPreferencesUtil;
import com.wifiKey.android.util.oaid.StringIds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;

public class StringId {

    /**
     * Named null constant that getIMEIs returns when the phone-state permission is missing.
     */
    public static final String NULL = null;

    public static void idCache(Context mContext) {
        macAddressCache(mContext);
        androidIdCache(mContext);
        imeiCache(mContext);
    }

    public static void macAddressCache(Context mContext) {
        StringIds stringIds = new StringIds();
        String mac = stringIds.getMacFromHardware(mContext);
        // Saves the result without the emptiness check used for the oaid keys.
        SharedPreferencesUtil.saveString("mac", mac);
    }

    public static void androidIdCache(Context mContext) {
        StringIds stringIds = new StringIds();
        String androidId = stringIds.getAndroidId(mContext);
        SharedPreferencesUtil.saveString("androidId", androidId);
    }

    public static void imeiCache(Context mContext) {
        StringIds stringIds = new StringIds();
        String imei = stringIds.getImei(mContext);
        SharedPreferencesUtil.saveString("imei", imei);
    }


    public static String getMacAddress() {
        String macSerial = null;
        try {
            StringBuffer buf = new StringBuffer();
            // Prefers eth1 and falls back to wlan0; with neither present the method returns null.
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return null;
            }
            byte[] addr = networkInterface.getHardwareAddress();
            // Each byte becomes two upper-case hex digits and a colon, for example bytes 0x0A and
            // 0xFF give 0A:FF: before the final colon is removed.
            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
            // An empty hardware address yields an empty string; a null one throws inside the loop,
            // which is caught, and the method returns null.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            macSerial = buf.toString();

        } catch (Throwable e) {
        }
        return macSerial;
    }

    /**
     * Android Id
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * IMEIs
     */
    public static String getIMEIs(Context context) {
        // Returns null on Android 10 and later before using the context, since IMEI and MEID reads
        // are restricted for ordinary apps from that version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.d("players", "IMEI/MEID not allowed on Android 10+");
            return null;
        }
        if (context == null) {
            return null;
        }
        // Without READ_PHONE_STATE the lookup is skipped rather than letting TelephonyManager
        // throw a SecurityException.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Log.d("players", "android.permission.READ_PHONE_STATE not granted");
            return NULL;
        }
        return getIMEI(context);
    }

    private static String getIMEI(Context context) {
        if (context == null)
            return null;
        String imei = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getMeid is tried only when getImei returns null or empty, which covers devices that
            // report an MEID instead.
            imei = telephonyManager.getImei();
            if (TextUtils.isEmpty(imei)) {
                imei = telephonyManager.getMeid();
            }
        } catch (Exception e) {
            // unreadable IMEI/MEID yields null
            return null;
        }
        return imei;
    }

    /**
     * 通过AssetManager 读取压缩包中的文本文件
     */
    public static String readAssetFile(Context context, String assetName) {
        // Returns whatever was read before an exception, so a failed open gives an empty string
        // and a failure mid-read gives partial text; each line read ends with a newline.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open(assetName);
            BufferedReader bf = new BufferedReader(new InputStreamReader(is));
            String line;

            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line).append('\n');
            }
            bf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
