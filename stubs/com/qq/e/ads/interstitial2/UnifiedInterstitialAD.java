// Stand-in for the Tencent GDT ad SDK's interstitial ad (the SDK is not served): shows nothing, the listener learns it opened.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    public final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void showFullScreenAD(Activity activity) {
        if (listener != null) {
            listener.onADOpened();
        }
    }
}
