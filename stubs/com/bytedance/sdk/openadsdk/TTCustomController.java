/* Stand-in for the ad SDK's privacy controller (see TTAdSdk): what the SDK may read; the app overrides it. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.Map;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() { return true; }
    public String getDevOaid() { return null; }
    public boolean isCanUseWifiState() { return true; }
    public boolean alist() { return true; }
    public boolean isCanUseWriteExternal() { return true; }
    public boolean isCanUseLocation() { return true; }
    public LocationProvider getTTLocation() { return null; }
    public boolean isCanUseAndroidId() { return true; }
    public String getAndroidId() { return null; }
    public IMediationPrivacyConfig getMediationPrivacyConfig() { return null; }
    public Map userPrivacyConfig() { return null; }
}
