/* Stand-in for the ad SDK's full-screen (half-screen interstitial) ad (see TTAdSdk): a dialog over the activity. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFullScreenVideoAd {
    private final View view;
    private final MediationBaseManager mediation;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(View view, MediationBaseManager mediation) {
        this.view = view;
        this.mediation = mediation;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediation;
    }

    /** Shows the ad over the activity; a tap or back closes it. */
    public void showFullScreenVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdClose();
        });
        dialog.show();
        mediation.markShown();
        if (listener != null) listener.onAdShow();
    }
}
