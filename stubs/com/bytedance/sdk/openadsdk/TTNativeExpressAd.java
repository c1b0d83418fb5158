/* Stand-in for the ad SDK's express (banner or info-stream) ad (see TTAdSdk): shows once its view is on screen. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTNativeExpressAd {
    private final View view;
    private final MediationBaseManager mediation;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View view, MediationBaseManager mediation) {
        this.view = view;
        this.mediation = mediation;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mediation.markShown();
                if (listener != null) listener.onAdShow(v, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub reports success at once with the fixed sizes -1 and -2, where the SDK renders and
     * then reports the ad's size; onRenderFail and onAdClicked are never called.
     */
    public void render() {
        if (listener != null) listener.onRenderSuccess(view, -1, -2);
    }

    public View getExpressAdView() {
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return mediation;
    }
}
