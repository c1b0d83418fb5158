package app.splash

import com.dream.baselib.network.BaseResponse
import com.jalrotia.uollq.model.HotSearchApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 热搜接口服务
 */
interface HotSearchService {

    /**
     * The title goes out as a query parameter; callers get the raw Response so they can check the
     * HTTP status.
     */
    @GET("/api/dailyhot/")
    suspend fun fetchDailyHot(
        @Query("title") title: String
    ): Response<HotSearchApiResponse>

    /**
     * 直接返回 BaseResponse<String>
     * The address is the url argument: a path under the base URL, or a whole URL.
     */
    @GET
    suspend fun fetchDefault(@Url url: String): Response<BaseResponse<String>>

}
