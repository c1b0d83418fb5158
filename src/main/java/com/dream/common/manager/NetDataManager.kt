/*
 * Sends behavior events and ad-earnings reports to the server through apiService, and fetches the
 * ad config, policy links and behavior data. apiService is a lateinit shared by every network
 * method, so it must be assigned before any of them runs, or the access throws
 * UninitializedPropertyAccessException. sendBehavior first logs the event to AppLogSdk and then
 * calls the API up to four times. fetchAdConfig merges a cached config stored under
 * SERVER_AD_CONFIG with a fresh server response and passes the result to AdManager.
 */
package com.dream.common.manager

import applog.AppLogSdk
import com.dream.baselib.network.onError
import com.dream.baselib.network.onSuccess
import com.dream.baselib.network.safeApiCall
import com.dream.baselib.utils.GsonUtils
import com.dream.baselib.utils.SystemPropUtils
import com.dream.common.MultiActionLambda
import com.dream.common.adn.AdManager
import com.dream.common.api.ApiService
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.BehaviorResponse
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.nativelib.NativeLib
import com.google.gson.GsonBuilder
import LogUtils.Logger2
import org.json.JSONObject
import NavigationKit.ClickTracker

object NetDataManager {

    private const val TAG = "NetDataManager"

    lateinit var apiService: ApiService
    
    /**
     * 发送行为点
     */
    suspend fun sendBehavior(event: BehaviorRequest): BehaviorResponse? {
        try {
            val jsonObject = JSONObject().apply {
                // Only these four cvType values add a key, which is the lowercased type holding
                // num; any other type is logged with an empty JSON object under its lowercased
                // name.
                when (event.cvType) {
                    "TOTAL_LTV" -> put("TOTAL_LTV".lowercase(), event.num)
                    "PAY_LTV" -> put("PAY_LTV".lowercase(), event.num)
                    "AD_UP" -> put("AD_UP".lowercase(), event.num)
                    "AD_LTV" -> put("AD_LTV".lowercase(), event.num)
                }
            }
            AppLogSdk.logEvent(event.cvType.lowercase(), jsonObject)
        } catch (e: Throwable) {
            Logger2.e("uploadEvent", "uploadEvent: $e")
        }
        val response = safeApiCall(false) { apiService.sendBehavior(event) }.dataOrNull
        // These are the delays in milliseconds before each retry; if every call fails, there are
        // four calls and 3000+5000+5000 = 13 s of waiting before null is returned.
        val retryDelays = longArrayOf(3000, 5000, 5000)

        if(response != null){
            return response
        }

        Logger2.w(TAG, "sendBehavior: 第一次请求失败，开始重试")

        repeat(retryDelays.size) { attempt ->
            val delayTime = retryDelays[attempt]
            kotlinx.coroutines.delay(delayTime)

            val result = safeApiCall(false) { apiService.sendBehavior(event) }.dataOrNull

            if (result != null) {
                Logger2.d(TAG, "sendBehavior: 第${attempt + 1}次重试成功")
                return result
            } else {
                Logger2.w(TAG, "sendBehavior: 第${attempt + 1}次重试失败")
            }
        }

        Logger2.e(TAG, "sendBehavior: 所有重试都失败了")
        return null
    }

    /** The report of a reached target (AD_UP, AD_LTV), under the name its callers use. */
    suspend fun reportBehavior(event: BehaviorRequest): BehaviorResponse? = sendBehavior(event)

    /**
     * 上报广告收益
     */
    suspend fun reportEarningsInfo(request: EarningsInfoRequest) {
        // The request is changed in place, so the caller sees the renamed platform and the scaled
        // amount afterwards.
        if(request.adPlatform == "pangle"){
            request.adPlatform = "csj"
        }
        // Because the division is applied to the request itself, reporting the same request object
        // twice divides its amount twice.
        request.amount = request.amount / 100000
        safeApiCall(false) { apiService.reportEarningsInfo(request) }
            .onSuccess(MultiActionLambda(1)).onError(MultiActionLambda(2))
    }

    suspend fun fetchAdConfig() {
        // 获取 SERVER_AD_CONFIG 对象
        var serverAdConfig: AdConfigResponse? = null
        var serverAdConfigStr = ClickTracker.getString("SERVER_AD_CONFIG", "")
        // A missing or unparsable cache leaves serverAdConfig null.
        if (!serverAdConfigStr.isNullOrEmpty()) {
            try {
                serverAdConfig = GsonUtils.fromJson(serverAdConfigStr, AdConfigResponse::class.java)
            } catch (e: Exception) {
                Logger2.e("解析对象失败: SERVER_AD_CONFIG", e)
            }
        }

        val oaid = run {
            var str = SystemPropUtils.getProp("OAID") // 尝试获取系统属性中的 OAID
            // An empty property is replaced by a fixed placeholder; otherwise the value is passed
            // through NativeLib.b before it is sent.
            if (str.isEmpty()) {
                str = "0000-0000-0000-0000" // 如果没有找到，使用默认值
            } else {
                str = NativeLib.b(str)
            }
            str
        }

        var adConfig = safeApiCall(false) { apiService.getAdConfig(oaid) }.dataOrNull
        Logger2.d(TAG, "getAdConfig: ${adConfig} ")
        // This is a single immediate retry, with no delay.
        if (adConfig == null) {
            adConfig = safeApiCall(false) { apiService.getAdConfig(oaid) }
                .dataOrNull
        }
        // If both requests fail, the cached config is used, and it may be null; a fresh config
        // that differs from the cache by equals is saved as JSON, so it becomes the fallback on
        // the next call.
        if (adConfig == null) {
            adConfig = serverAdConfig
        } else if (serverAdConfig != adConfig) {
            // 保存更新后的 adConfig
            if (GsonUtils.gson == null) {
                GsonUtils.gson = GsonBuilder().create()
            }
            val jsonString = GsonUtils.gson!!.toJson(adConfig)
            ClickTracker.putString("SERVER_AD_CONFIG", jsonString)
        }
        // This assignment runs even when both the fetch and the cache produced null.
        AdManager.adConfig = adConfig
    }

    suspend fun fetchPolicyLinks() {
        Logger2.d(TAG, "getPolicyLinks:  ")
        // The result is handled only by the MultiActionLambda callbacks, and nothing is returned.
        safeApiCall(false) { apiService.getPolicyLinks() }
            .onSuccess(MultiActionLambda(3)).onError(MultiActionLambda(4))
    }

    suspend fun fetchBehaviorResponse(): BehaviorResponse? {
        // This makes one attempt with no retry and returns null on failure, unlike sendBehavior.
        return safeApiCall(false) { apiService.getBehavior() }
            .dataOrNull
    }
}
