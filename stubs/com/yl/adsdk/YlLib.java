// Stands in for com.yl.adsdk.YlLib (a vendor risk / device-fingerprint SDK).
// Plain stand-in (not rebuilt): no risk information is gathered; getRiskInfo answers empty.
package com.yl.adsdk;

import android.content.Context;

public final class YlLib {
    private YlLib() {
    }

    public static String getRiskInfo(Context context) {
        return "";
    }

    public static void setCheckPrivacy() {
    }
}
