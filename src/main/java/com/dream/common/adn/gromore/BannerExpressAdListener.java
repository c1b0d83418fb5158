/*
 * Listens to a banner express ad. The render outcome goes to an optional Boolean callback, and a
 * show launches, through AppContextHolder, either an eCPM report task or an empty-data task when
 * no show eCPM is available. Clicks, shows and render results are also written to the Android log.
 */
package com.dream.common.adn.gromore;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import com.dream.baselib.utils.AppContextHolder;
import app.util.AppUtils;

import kotlin.jvm.functions.Function1;

public final class BannerExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final TTNativeExpressAd ad;
    public final Function1 callback;

    public BannerExpressAdListener(TTNativeExpressAd ad, Function1 callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(View view, int i) {
        Log.i("BannerAd", "onAdClicked: " + i);
    }

    @Override
    public final void onAdShow(View view, int i) {
        TTNativeExpressAd tTNativeExpressAd = this.ad;
        // A null ad means no manager is read, and only the empty-data branch below runs.
        MediationBaseManager mediationManager = tTNativeExpressAd != null ? tTNativeExpressAd.getMediationManager() : null;
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                String ecpm = showEcpm.getEcpm();
                String sdkName = showEcpm.getSdkName();
                String slotId = showEcpm.getSlotId();
                // The report task gets the SDK name, eCPM and slot ID exactly as the show eCPM
                // info returns them.
                AppContextHolder.launchTask(new BannerEcpmReportTask(sdkName, ecpm, slotId, null));
                AppUtils.logEcpmInfo("BannerAd", showEcpm);
            }
        }
        // This is a separate test rather than an else and calls getShowEcpm again; only when both
        // calls agree does exactly one of the two branches run.
        if (mediationManager == null || mediationManager.getShowEcpm() == null) {
            AppContextHolder.launchTask(new BannerEmptyEcpmTask(null));
            LogUtils.Logger2.logDebug(
                "BannerAd",
                "onAdShow: Banner无数据 ")
            ;
        }
        Log.i("BannerAd", "onAdShow: " + i);
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        Log.i("BannerAd", "onRenderFail:" + str + "  " + i);
        Function1 function1 = this.callback;
        if (function1 != null) {
            // The callback gets false on a render failure and true in onRenderSuccess, and is
            // skipped when null.
            function1.invoke(false);
        }
    }

    @Override
    public final void onRenderSuccess(View view, float f, float f2) {
        Log.d("BannerAd", "onRenderSuccess: " + f + " " + f2);
        Function1 function1 = this.callback;
        if (function1 != null) {
            function1.invoke(true);
        }
    }
}
