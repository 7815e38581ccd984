// Stands in for the Pangle / CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdManager.
// Plain stand-in (ad SDK, not rebuilt): initialisation reports success, every ad load answers
// "no ad", and no ad is ever made or shown.
// Each load answers on the main thread, as the SDK does, with error 20001 "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    static final int NO_AD = 20001;
    static final String NO_AD_MSG = "no ad";

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
                main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG)));
            }

            @Override
            public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
                main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
            }
        };
    }
}
