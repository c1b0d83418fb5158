/* Stand-in for the ad SDK's splash ad (see TTAdSdk): shown in the given frame, it closes itself after 3 s. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    private final View view;
    private final MediationBaseManager mediation;
    private SplashAdListener listener;

    CSJSplashAd(View view, MediationBaseManager mediation) {
        this.view = view;
        this.mediation = mediation;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediation;
    }

    /**
     * This stub adds a placeholder view and closes it with close type 2 after a fixed 3 s; it
     * never calls onSplashAdClick, whereas the SDK's splash can be tapped or skipped.
     */
    public void showSplashView(ViewGroup container) {
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mediation.markShown();
        if (listener != null) listener.onSplashAdShow(this);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            if (listener != null) listener.onSplashAdClose(this, 2);
        }, 3000);
    }
}
