/*
 * Counts ad shows in a persisted total and reports an "AD_UP" behavior once the total reaches a
 * target taken from the behavior config's "AD_UP" track. recordAdShow starts a coroutine on the
 * app context that calls processAdType. The mutex serializes each read-increment-write of the
 * count. The stored "IS_COMMIT_AD_UP" flag, copied into isCommitAdUp, stops all counting once a
 * report gets a non-null response.
 */
package com.dream.common.manager

import ad.AdType
import app.concurrent.DeviceUtils
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.SpUtils
import com.dream.baselib.utils.launch
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.obtain
import com.dream.common.manager.NetDataManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.logE
import logging.logI

object ActivityUtils {
    private val mutex = Mutex()
    /**
     * Fetched on the first count and then kept for the process; if the config has no "AD_UP" track
     * it stays null and is fetched again on the next show.
     */
    private var adShowTarget: Int? = null

    // 增加 是否提交过 广告展示的标志
    private var isCommitAdUp = false
    /**
     * 记录广告的展示
     */
    fun recordAdShow(adType: AdType) {
        AppContextHolder.context.launch {
            try {
                processAdType(adType)
            } catch (e: Exception) {
                "AdShowCountManager".logE("记录广告展示次数失败: ${e.message}")
            }
        }
    }

    internal suspend fun processAdType(adType: AdType) {
        // 如果已经提交过一次，不再进行次数统计
        if (isCommitAdUp) {
            return
        }

        // 使用 Mutex 确保线程安全
        mutex.withLock {
            try {
                // The flag is re-read from storage under the lock, so a report made in an earlier
                // launch is seen even though the in-memory flag starts false.
                isCommitAdUp = SpUtils.get("IS_COMMIT_AD_UP", false)
                if (!isCommitAdUp){
                    // 从 MMKV 中获取总计数
                    val currentCount = SpUtils.mmkv!!.decodeInt("ad_show_count_total", 0)
                    // 增加计数
                    val newCount = currentCount + 1
                    // 存储到 MMKV
                    SpUtils.put(newCount, "ad_show_count_total")
                    // 打印日志
                    "AdShowCountManager".logI("广告展示次数记录: ${adType.type} = $newCount, 总次数 = $newCount  目标${adShowTarget ?: 0.0}")
                    if (adShowTarget == null){
                        val behaviorConfigResponse = DeviceUtils.getBehaviorConfig()
                        val target =
                            behaviorConfigResponse?.tracks?.firstOrNull { it.mapType == "AD_UP" }
                        adShowTarget = target?.opValue
                    }
                    // A null or zero target means no report. With a target of 5, the fifth show
                    // reports; if that report returns null, the sixth show reports again because
                    // the count keeps growing and >= still holds.
                    if (adShowTarget != null && adShowTarget != 0 && newCount >= adShowTarget!!) {
                        "AdShowCountManager".logI("广告展示次数达到目标: ${adType.type} = $newCount")
                        // 上报
                        val behaviorRequest = BehaviorRequest().obtain(
                            mapTipType = "AD_UP",
                            opValue = adShowTarget
                        )
                        val behaviorResponse =
                            NetDataManager.reportBehavior(behaviorRequest)
                        // Only a non-null response sets the flag, both in memory and in SpUtils,
                        // so later launches skip counting.
                        if (behaviorResponse != null) {
                            isCommitAdUp = true
                            SpUtils.put(true, "IS_COMMIT_AD_UP")
                        }
                    }
                }
            } catch (e: Exception) {
                "AdShowCountManager".logE("记录广告展示次数失败: ${e.message}")
            }
        }
    }
}
