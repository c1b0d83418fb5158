package com.app.splash.ui

import com.dream.common.adn.SplashCallback

/** A SplashCallback that only wants to know when the ad is gone, shown or not. */
interface AdCallback : SplashCallback {
    fun onAdClosed() {}

    override fun onAdFinished(adShown: Boolean) = onAdClosed()
}
