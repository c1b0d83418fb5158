package com.app.splash.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.splash.SplashAction
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.SpUtils
import com.dream.common.privacy.PrivacyInitCallback
import com.dream.common.privacy.PrivacyManager
import com.jalrotia.uollq.databinding.ActivitySplashBinding
import com.jalrotia.uollq.splash.HomeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The launcher screen: shows the splash and its progress, asks for consent on the first run, and
 * goes on (through the splash ad) to the home screen. Opened with the extra "type" = "Foreground"
 * when the app comes back from the background, it only shows the ad and closes.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    lateinit var progressJob: Job

    private var leaving = false

    override fun initView() {
        progressJob = lifecycleScope.launch { SplashProgressTask(this@SplashActivity).run() }
    }

    override fun initData() {
        PrivacyManager.checkPrivacy(this) {
            AppContextHolder.launch { PrivacyInitCallback() }
            SplashAction(this, 2)()
        }
    }

    override fun initListener() {
    }

    /** Leaves the splash once consent is given: back where the user was, or to the home screen. */
    fun navigateToHome() {
        if (leaving || !SpUtils.getBoolean("privacy_agreed", false)) return
        leaving = true
        if (intent.getStringExtra("type") != "Foreground") {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }
}

/** The first launch: the splash ad after a short wait, then home. */
suspend fun firstLaunchFlow(activity: SplashActivity) = SplashStartTask(activity).run()
