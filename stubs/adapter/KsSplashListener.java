// Stand-in for the ad mediation SDK's Kuaishou splash listener (the SDK is not served): hands each event to its adapter.
package adapter;

import com.kwad.sdk.api.KsSplashScreenAd;

public class KsSplashListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    private final KsSplashAdapter adapter;

    public KsSplashListener(KsSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShowStart() {
        adapter.events.add("show");
    }

    @Override
    public void onAdClicked() {
        adapter.events.add("click");
    }

    @Override
    public void onAdShowEnd() {
        adapter.events.add("end");
    }

    @Override
    public void onSkippedAd() {
        adapter.events.add("skip");
    }

    @Override
    public void onAdShowError(int code, String msg) {
        adapter.events.add("error " + code + " " + msg);
    }
}
