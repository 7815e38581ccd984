// Stands in for the UC crash SDK's com.uc.crashsdk.export.CrashApi (part of Umeng APM).
// Plain stand-in (analytics / crash reporting SDK, not rebuilt): it only lets the app's calls run and
// sends nothing. The served Umeng AARs fail JVM bytecode verification under Robolectric.
package com.uc.crashsdk.export;

import android.os.Bundle;

public final class CrashApi {
    private static final CrashApi INSTANCE = new CrashApi();

    private CrashApi() {
    }

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    public void updateCustomInfo(Bundle info) {
    }
}
