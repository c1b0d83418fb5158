// Stand-in for the Kuaishou ad SDK's splash ad (the SDK is not served): its view and the listener it reports to.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {
    View getView(Context context, SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
        void onAdShowStart();

        void onAdClicked();

        void onAdShowEnd();

        void onSkippedAd();

        void onAdShowError(int code, String msg);
    }
}
