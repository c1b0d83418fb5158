package com.dream.common.adn

import LogUtils.Logger2
import ad.AdType
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dream.baselib.utils.DependencyProvider
import com.dream.common.adn.gromore.BannerExpressAdListener
import com.dream.common.adn.gromore.GromoreAdnManager
import com.dream.common.adn.gromore.GromoreCustomController
import com.dream.common.adn.gromore.GromoreSplashAdListener
import com.dream.common.adn.gromore.reportAdShow
import com.dream.common.api.model.AdConfigResponse

/**
 * The app's ads on the GroMore ad network: the ad config from the backend (its switches and extra
 * settings by key) says which placements show, and with which placement ids. A show call returns
 * false when no ad will show (switch off, network not set up), so that the screen goes on at once;
 * otherwise the ad is loaded and shown when it arrives, and a load without fill shows nothing.
 */
object AdManager {
    private const val TAG = "AdManager"

    var adConfig: AdConfigResponse? = null

    private var appContext: Context? = null
    private var appKey: String? = null

    private val adnManager by lazy { DependencyProvider(3).invoke() as GromoreAdnManager }

    /** Creates the ad network's instance. */
    fun createAdvertiser() {
        adnManager
    }

    /** Before consent: keeps the application context for the ad network. */
    fun preInit(context: Context) {
        appContext = context.applicationContext
    }

    /** After consent: sets up the ad network under the app's key. */
    fun init(context: Context, appKey: String) {
        appContext = context.applicationContext
        this.appKey = appKey
        TTAdSdk.init(context, TTAdConfig.Builder().appId(appKey)
            .customController(GromoreCustomController(adnManager, context.applicationContext)).build())
    }

    fun queryKeyState(key: String): Boolean = adConfig?.switches?.get(key) == true

    fun queryExtInfo(key: String): String = adConfig?.extInfo?.get(key) ?: ""

    private fun loader(key: String, activity: Activity): TTAdNative? =
        if (queryKeyState(key) && TTAdSdk.isInitSuccess()) TTAdSdk.getAdManager().createAdNative(activity) else null

    private fun slot(codeId: String) = AdSlot.Builder().setCodeId(codeId).build()

    /** Shows the full-screen (splash) ad of [key]; false when none will show, else [callback] is told when it is over. */
    fun showFullScreenAd(key: String, activity: Activity, callback: SplashCallback): Boolean {
        val loader = loader(key, activity) ?: return false
        loader.loadSplashAd(slot(GromoreAdnManager.adSplashId), GromoreSplashAdListener(activity, callback), 3500)
        return true
    }

    fun showHalfScreenAd(key: String, activity: Activity): Boolean {
        Logger2.i(TAG, "请求插屏广告: $key")
        val loader = loader(key, activity) ?: return false
        loader.loadFullScreenVideoAd(slot(GromoreAdnManager.adHalfScreenId), object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                Logger2.d(TAG, "插屏广告无填充: $key $code $message")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                if (activity.isFinishing) return
                ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() = reportAdShow(AdType.HALF_SCREEN, ad.mediationManager?.showEcpm)

                    override fun onAdClose() {}
                })
                ad.showFullScreenVideoAd(activity)
            }
        })
        return true
    }

    fun showInforStreamAd(key: String, activity: Activity, container: ViewGroup): Boolean {
        Logger2.i(TAG, "请求信息流广告: $key")
        val loader = loader(key, activity) ?: return false
        loader.loadNativeExpressAd(slot(GromoreAdnManager.adInforStreamId), object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Logger2.d(TAG, "信息流广告无填充: $key $code $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                val ad = ads.firstOrNull() ?: return
                ad.setExpressInteractionListener(BannerExpressAdListener(ad) { rendered: Any? ->
                    if (rendered == true) {
                        container.removeAllViews()
                        container.addView(ad.expressAdView)
                    }
                })
                ad.render()
            }
        })
        return true
    }
}
