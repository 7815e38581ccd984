// Stands in for the Pangle / CSJ mediation's
// com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo (the app subclasses it).
// Plain stand-in (ad SDK, not rebuilt): initialisation reports success, every ad load answers
// "no ad", and no ad is ever made or shown.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
