package com.dream.common.adn

/** Told when a full-screen ad is over: [adShown] is false when none could be shown. */
interface SplashCallback {
    fun onAdFinished(adShown: Boolean)
}
