/*
 * Accumulates ad prices, each divided by 1000, into a stored total and reports an AD_LTV behavior
 * once that total reaches a target from the behavior config. reportAdPrice launches recordAdPrice,
 * which does the read-add-write under a mutex so concurrent prices aren't lost. After a successful
 * report, a stored flag mirrored in memory stops further accumulation.
 */
package com.dream.common.manager

import ad.AdType
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.SpUtils
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.obtain
import app.concurrent.DeviceUtils.getBehaviorConfig
import com.dream.common.manager.NetDataManager
import store.AdPriceStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import LogUtils.Logger2

object AdPriceCountManager {
    private val mutex = Mutex()
    /**
     * Looked up once from the config's AD_LTV track; it stays null when none is found, and is
     * looked up again on the next call.
     */
    private var LTV_TARGET: Int? = null
    private var isCommitAdLtv = false

    @JvmStatic
    fun reportAdPrice(adType: AdType, price: Double) {
        AppContextHolder.launch {
            recordAdPrice(adType, price)
        }
    }

    suspend fun recordAdPrice(adType: AdType, price: Double) {
        // Fast path without the lock; the flag is re-read from storage inside it for calls that
        // started before a commit.
        if (isCommitAdLtv) return
        mutex.withLock {
            try {
                isCommitAdLtv = SpUtils.getBoolean("IS_COMMIT_AD_LTV", false)
                if (isCommitAdLtv) return@withLock
                val currentPrice = SpUtils.mmkv!!.decodeDouble("ad_price_count_total", 0.0)
                // Example: a stored 1.2 plus a price of 300 gives 1.2 + 0.3 = 1.5, which returns
                // below a target of 2.
                val totalPriceCount = currentPrice + (price / 1000)
                SpUtils.put(totalPriceCount, "ad_price_count_total")

                Logger2.d("AdPriceCountManager", "广告价格累计记录: ${adType.type} = $price, 总价格 = $totalPriceCount   目标${LTV_TARGET ?: 0.0}")
                AppContextHolder.launch {
                    AdPriceStore.refreshAdCache()
                }
                if (!isCommitAdLtv) {
                    if (LTV_TARGET == null) {
                        val config = getBehaviorConfig()
                        LTV_TARGET = config?.tracks?.find { it.mapType == "AD_LTV" }?.opValue
                    }
                    // A missing or zero target returns from recordAdPrice without reporting, and
                    // leaving withLock releases the lock.
                    if (LTV_TARGET == null || LTV_TARGET == 0) {
                        return
                    }
                    if (totalPriceCount < LTV_TARGET!!) {
                        return
                    }
                    Logger2.d("AdPriceCountManager","广告价格累计达到LTV目标:$totalPriceCount")
                    try {
                        val behaviorRequest = com.dream.common.api.model.BehaviorRequest().obtain(
                            null,
                            "AD_LTV",
                            LTV_TARGET,
                            null
                        )

                        val result = NetDataManager.reportBehavior(behaviorRequest)
                        
                        // Only a non-null result marks the commit; a null result or an exception
                        // leaves it open, so the next recorded price retries the report.
                        if (result != null) {
                            isCommitAdLtv = true
                            SpUtils.put(true, "IS_COMMIT_AD_LTV")
                        }
                    } catch (e: Exception) {
                        Logger2.w("AdPriceCountManager", "网络请求失败: ${e.message}")
                    }
                }
            } catch (e: Exception) {
                Logger2.e("AdPriceCountManager", "记录广告价格累计失败: ${e.message ?: "未知错误"}", e)
            }

        }
    }
}
