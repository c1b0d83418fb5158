/* Stand-in for the ad SDK's per-ad mediation info (see TTAdSdk): the price once the ad has shown. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private boolean shown;

    public MediationBaseManager(MediationAdEcpmInfo ecpm) {
        this.ecpm = ecpm;
    }

    public void markShown() {
        shown = true;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return shown ? ecpm : null;
    }
}
