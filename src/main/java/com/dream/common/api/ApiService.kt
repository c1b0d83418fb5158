/*
 * Declares the backend's six HTTP endpoints as Retrofit suspend functions. Each call suspends
 * until the reply arrives and returns it wrapped in BaseResponse, which the caller unwraps, as
 * FeedbackSubmitter does through safeApiCall.
 */
package com.dream.common.api

import com.dream.baselib.network.BaseResponse
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.BehaviorResponse
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.api.model.FeedbackRequest
import com.dream.common.api.model.PolicyLinksResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The app's backend, as NetDataManager calls it. */
interface ApiService {
    @POST("api/behavior")
    suspend fun sendBehavior(@Body request: BehaviorRequest): BaseResponse<BehaviorResponse>

    /**
     * Same path as sendBehavior; only the HTTP method separates posting an event from reading the
     * config.
     */
    @GET("api/behavior")
    suspend fun getBehavior(): BaseResponse<BehaviorResponse>

    @POST("api/earnings")
    suspend fun reportEarningsInfo(@Body request: EarningsInfoRequest): BaseResponse<Boolean>

    /**
     * Retrofit puts oaid in the query string, URL-encoded.
     */
    @GET("api/ad/config")
    suspend fun getAdConfig(@Query("oaid") oaid: String): BaseResponse<AdConfigResponse>

    @GET("api/policy/links")
    suspend fun getPolicyLinks(): BaseResponse<PolicyLinksResponse>

    @POST("api/feedback")
    suspend fun submitFeedback(@Body request: FeedbackRequest): BaseResponse<Boolean>
}
