package com.dream.common.adn.gromore

import LogUtils.Logger2
import ad.AdType
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.dream.common.adn.SplashCallback

/** The shown splash ad: its show reports its eCPM, its close tells the callback that the ad is over. */
class GromoreSplashShowListener(private val callback: SplashCallback?, private val splashAd: CSJSplashAd) :
    CSJSplashAd.SplashAdListener {
    override fun onSplashAdShow(ad: CSJSplashAd) {
        reportAdShow(AdType.SPLASH, splashAd.mediationManager?.showEcpm)
    }

    override fun onSplashAdClick(ad: CSJSplashAd) {
        Logger2.d("SplashAd", "onSplashAdClick")
    }

    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
        callback?.onAdFinished(true)
    }
}
