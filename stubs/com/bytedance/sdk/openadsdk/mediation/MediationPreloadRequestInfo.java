/* Stand-in for the ad SDK's preload request (see TTAdSdk): an ad type, its slot and its placements. */
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public class MediationPreloadRequestInfo implements IMediationPreloadRequestInfo {
    private final int adType;
    private final List<String> primeRits;

    public MediationPreloadRequestInfo(int adType, AdSlot adSlot, List<String> primeRits) {
        this.adType = adType;
        this.primeRits = primeRits;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public List<String> getPrimeRitList() {
        return primeRits;
    }
}
