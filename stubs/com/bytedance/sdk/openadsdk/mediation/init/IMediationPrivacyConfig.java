/* Stand-in for the ad SDK's mediation privacy settings (see TTAdSdk). */
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
}
