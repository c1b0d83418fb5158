/*
 * After a three-second wait, tries to show the splash full-screen ad and goes home either when the
 * ad closes or at once if showing fails, then marks the first launch as done.
 */
package com.app.splash.ui

import com.dream.baselib.utils.SpUtils
import com.dream.common.adn.AdManager
import kotlinx.coroutines.delay

class SplashStartTask(private val activity: SplashActivity) {
    suspend fun run() {
        delay(3000L)

        val showAd = AdManager.showFullScreenAd(
            "splash_ad",
            activity,
            object : AdCallback {
                override fun onAdClosed() {
                    super.onAdClosed()
                    navigateToHome()
                }
            })
        // A false result is treated as no ad, so navigation happens here instead of in onAdClosed.
        // The first-launch flag below is written straight away, before any ad closes.
        if (!showAd) {
            navigateToHome()
        }
        // 标记为非首次启动
        SpUtils.put(false, "FirstLaunch")
    }

    private fun navigateToHome() {
        activity.navigateToHome()
    }
}
