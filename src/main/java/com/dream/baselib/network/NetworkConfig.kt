package com.dream.baselib.network

import okhttp3.Interceptor

/** What NetworkClient.init's configuration step sets: the API's base URL and extra interceptors. */
class NetworkConfig {
    var baseUrl: String = ""
    var okHttpInterceptors: List<Interceptor> = emptyList()
}
