// Stands in for Umeng's com.umeng.commonsdk.UMConfigure.
// Plain stand-in (analytics / crash reporting SDK, not rebuilt): it only lets the app's calls run and
// sends nothing. The served Umeng AARs fail JVM bytecode verification under Robolectric.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** No OAID here: the listener gets an empty value. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid("");
    }
}
