package store

import com.dream.common.manager.NetDataManager

/** The ad prices' side of the ad config: a recorded price refreshes the cached ad config. */
class AdPriceStore {
    /** The context the Coolpad device-id call reads the package name from (AdListenerAdapter). */
    @JvmField
    var context: Any? = null

    companion object {
        /** Fetches the ad config again, which renews its cache ("SERVER_AD_CONFIG") and AdManager's copy. */
        @JvmStatic
        suspend fun refreshAdCache() = NetDataManager.fetchAdConfig()
    }
}
