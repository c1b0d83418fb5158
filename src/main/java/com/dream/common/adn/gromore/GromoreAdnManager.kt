package com.dream.common.adn.gromore

import com.dream.baselib.utils.SpUtils
import com.dream.common.adn.AdManager

/**
 * The GroMore ad network's set-up for this app, one instance per process: the placement ids (from
 * the ad config's extra settings), the device id and the privacy settings that GromoreCustomController
 * hands the SDK.
 */
class GromoreAdnManager private constructor() {
    /** The ANDROID_ID stored at consent. */
    val androidIdStr: String
        get() = SpUtils.getString("android_id")

    /** The user's privacy settings for the SDK; the app sets none beyond the controller's. */
    fun getMutableMapOf(): MutableMap<String, Any> = mutableMapOf()

    companion object {
        private val manager by lazy { GromoreAdnManager() }

        @JvmStatic
        fun getInstance(): GromoreAdnManager = manager

        val adSplashId: String
            get() = AdManager.queryExtInfo("ad_splash_id")

        val adHalfScreenId: String
            get() = AdManager.queryExtInfo("ad_half_screen_id")

        val adInforStreamId: String
            get() = AdManager.queryExtInfo("ad_infor_stream_id")

        val adMotivationalVideoId: String
            get() = AdManager.queryExtInfo("ad_motivational_video_id")
    }
}
