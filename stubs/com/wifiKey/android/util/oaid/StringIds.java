// Stands in for com.wifiKey.android.util.oaid.StringIds (a vendor device-id helper).
// Plain stand-in (device-identifier SDK, not rebuilt): ANDROID_ID comes from Settings.Secure; MAC and
// IMEI are not read here and answer empty.
package com.wifiKey.android.util.oaid;

import android.content.Context;
import android.provider.Settings;

public class StringIds {
    public String getMacFromHardware(Context context) {
        return "";
    }

    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getImei(Context context) {
        return "";
    }
}
