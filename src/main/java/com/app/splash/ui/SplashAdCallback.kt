package com.app.splash.ui

import com.dream.common.adn.SplashCallback

class SplashAdCallback(
    private val splashActivity: SplashActivity
) : SplashCallback {
    
    /**
     * With no ad shown it navigates home at once. Otherwise it only cancels progressJob.
     */
    override fun onAdFinished(adShown: Boolean) {
        if (!adShown) {
            splashActivity.navigateToHome()
            return
        }
        // Cancel the progress job since ad is showing
        splashActivity.progressJob.cancel()
    }
}
