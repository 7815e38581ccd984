// Stands in for the Pangle / CSJ ad SDK's com.bytedance.sdk.openadsdk.CSJSplashAd (the type only:
// no splash ad ever loads).
// Plain stand-in (ad SDK, not rebuilt): initialisation reports success, every ad load answers
// "no ad", and no ad is ever made or shown.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public interface CSJSplashAd {
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    MediationSplashManager getMediationManager();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
