package com.app.splash.ui

import com.dream.common.adn.SplashCallback

class SplashAdCallback(
    private val splashActivity: SplashActivity
) : SplashCallback {
    
    /**
     * Called once the ad is over: with no ad shown at once, else when the shown ad closes. Either
     * way the user goes on.
     */
    override fun onAdFinished(adShown: Boolean) {
        if (!adShown) {
            splashActivity.navigateToHome()
            return
        }
        // Cancel the progress job since ad is showing
        splashActivity.progressJob.cancel()
        splashActivity.navigateToHome()
    }
}
