// Stand-in for the Kuaishou ad SDK's interstitial ad (the SDK is not served): only the member called.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {
    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
