/*
 * Raises the splash progress bar by one each second, ten times, adding to its current value, and
 * then asks the activity to open the home screen.
 */
package com.app.splash.ui

import kotlinx.coroutines.delay

class SplashProgressTask(private val activity: SplashActivity) {
    suspend fun run() {
        for (i in 0..9) {
            activity.binding.progressBar.progress += 1
            delay(1000)
        }
        activity.navigateToHome()
    }
}
