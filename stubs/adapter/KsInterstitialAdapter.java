// Stand-in for the ad mediation SDK's Kuaishou interstitial adapter (the SDK is not served): the ad and its sound setting.
package adapter;

import com.kwad.sdk.api.KsInterstitialAd;

public class KsInterstitialAdapter {
    public KsInterstitialAd interstitialAd;
    public boolean muted;

    public boolean isMuted() {
        return muted;
    }
}
