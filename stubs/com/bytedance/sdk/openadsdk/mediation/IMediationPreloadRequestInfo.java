/* Stand-in for the ad SDK's preload request (see TTAdSdk). */
package com.bytedance.sdk.openadsdk.mediation;

import java.util.List;

public interface IMediationPreloadRequestInfo {
    int getAdType();

    List<String> getPrimeRitList();
}
