// Stands in for the Pangle / CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk.
// Plain stand-in (ad SDK, not rebuilt): initialisation reports success, every ad load answers
// "no ad", and no ad is ever made or shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
