// Stands in for Umeng's com.umeng.analytics.MobclickAgent.
// Plain stand-in (analytics / crash reporting SDK, not rebuilt): it only lets the app's calls run and
// sends nothing. The served Umeng AARs fail JVM bytecode verification under Robolectric.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
