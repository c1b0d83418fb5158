package com.dream.common.adn

import LogUtils.Logger2
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.dream.common.api.model.AdConfigResponse

/**
 * The app's ads: the ad config from the backend (its switches and extra settings by key) and the
 * ad placements the screens ask for. Until an ad network is set up no ad shows, and every show
 * call says so, so that the screens go on at once.
 */
object AdManager {
    private const val TAG = "AdManager"

    var adConfig: AdConfigResponse? = null

    private var appContext: Context? = null
    private var appKey: String? = null

    /** Creates the ad network's instance; none is set up yet. */
    fun createAdvertiser() {}

    /** Before consent: keeps the application context for the ad network. */
    fun preInit(context: Context) {
        appContext = context.applicationContext
    }

    /** After consent: sets up the ad network under the app's key. */
    fun init(context: Context, appKey: String) {
        appContext = context.applicationContext
        this.appKey = appKey
    }

    fun queryKeyState(key: String): Boolean = adConfig?.switches?.get(key) == true

    fun queryExtInfo(key: String): String = adConfig?.extInfo?.get(key) ?: ""

    /** Shows the full-screen ad of [key]; false when none will show (then [callback] is not called). */
    fun showFullScreenAd(key: String, activity: Activity, callback: SplashCallback): Boolean = false

    fun showHalfScreenAd(key: String, activity: Activity): Boolean {
        Logger2.i(TAG, "请求插屏广告: $key")
        return false
    }

    fun showInforStreamAd(key: String, activity: Activity, container: ViewGroup): Boolean {
        Logger2.i(TAG, "请求信息流广告: $key")
        return false
    }
}
