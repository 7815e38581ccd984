// Stands in for Umeng APM's com.umeng.umcrash.UMCrash.
// Plain stand-in (analytics / crash reporting SDK, not rebuilt): it only lets the app's calls run and
// sends nothing. The served Umeng AARs fail JVM bytecode verification under Robolectric.
package com.umeng.umcrash;

public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(Throwable e, String type) {
    }
}
