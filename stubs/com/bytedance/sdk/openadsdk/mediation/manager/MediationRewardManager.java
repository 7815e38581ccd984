// Stands in for the Pangle / CSJ mediation's
// com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager (the type only).
// Plain stand-in (ad SDK, not rebuilt): initialisation reports success, every ad load answers
// "no ad", and no ad is ever made or shown.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {
    MediationAdEcpmInfo getShowEcpm();

    boolean isReady();
}
