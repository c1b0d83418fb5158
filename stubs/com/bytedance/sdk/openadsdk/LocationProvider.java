/* Stand-in for the ad SDK's location source (see TTAdSdk); this app gives none. */
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
