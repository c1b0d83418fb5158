/* Stand-in for the ad SDK's price of a shown ad (see TTAdSdk): the network, its eCPM and the placement. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String sdkName;
    private final String ecpm;
    private final String slotId;

    public MediationAdEcpmInfo(String sdkName, String ecpm, String slotId) {
        this.sdkName = sdkName;
        this.ecpm = ecpm;
        this.slotId = slotId;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSlotId() {
        return slotId;
    }
}
