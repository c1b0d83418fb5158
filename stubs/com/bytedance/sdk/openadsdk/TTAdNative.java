/* Stand-in for the ad SDK's ad loader (see TTAdSdk): answers each load with an ad or with no fill. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Collections;
import java.util.List;

public final class TTAdNative {
    static final int NO_FILL = 20001;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    /**
     * This stub ignores the timeout: the answer comes on a later main-thread turn instead of after
     * a network fetch, which the SDK would fail once the timeout passes.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        TTAdSdk.answer("splash " + slot.getCodeId(), () -> {
            if (!TTAdSdk.fill) {
                listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(placeholder("开屏广告"), mediation(slot));
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        TTAdSdk.answer("express " + slot.getCodeId(), () -> {
            if (TTAdSdk.fill) {
                // This stub always delivers exactly one express ad per load.
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(placeholder("信息流广告"), mediation(slot))));
            } else {
                listener.onError(NO_FILL, "no fill");
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTAdSdk.answer("fullscreen " + slot.getCodeId(), () -> {
            if (TTAdSdk.fill) {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(placeholder("插屏广告"), mediation(slot)));
            } else {
                listener.onError(NO_FILL, "no fill");
            }
        });
    }

    private View placeholder(String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    private static MediationBaseManager mediation(AdSlot slot) {
        return new MediationBaseManager(new MediationAdEcpmInfo("pangle", TTAdSdk.ecpm, slot.getCodeId()));
    }
}
