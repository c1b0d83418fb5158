package com.dream.common.adn.gromore

import ad.AdType
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.dream.baselib.utils.AppContextHolder
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.ActivityUtils
import com.dream.common.manager.AdPriceCountManager
import com.dream.common.manager.NetDataManager
import kotlinx.coroutines.CoroutineScope

/** A shown ad with its price: the earnings report, the price total (AD_LTV) and the show count (AD_UP). */
class BannerEcpmReportTask(
    private val sdkName: String?,
    private val ecpm: String?,
    private val slotId: String?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val price = ecpm?.toDoubleOrNull() ?: 0.0
        AdPriceCountManager.reportAdPrice(AdType.BANNER, price)
        ActivityUtils.recordAdShow(AdType.BANNER)
        NetDataManager.reportEarningsInfo(EarningsInfoRequest(sdkName ?: "", price))
    }
}

/** A shown ad without a price: only the show count (AD_UP). */
class BannerEmptyEcpmTask(@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActivityUtils.recordAdShow(AdType.BANNER)
    }
}

/** The same reports for a shown full-screen ad of [adType]. */
fun reportAdShow(adType: AdType, info: MediationAdEcpmInfo?) {
    AppContextHolder.launch {
        if (info == null) {
            ActivityUtils.recordAdShow(adType)
        } else {
            val price = info.ecpm?.toDoubleOrNull() ?: 0.0
            AdPriceCountManager.reportAdPrice(adType, price)
            ActivityUtils.recordAdShow(adType)
            NetDataManager.reportEarningsInfo(EarningsInfoRequest(info.sdkName ?: "", price))
        }
    }
}
