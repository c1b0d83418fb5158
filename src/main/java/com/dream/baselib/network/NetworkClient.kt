package com.dream.baselib.network

import LogUtils.Logger2
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP clients: the API client that [init] builds, and named clients for other hosts
 * ([register], reached through [service]).
 *
 * A base URL can be pointed elsewhere (a server on this machine, say) by the system property
 * `network.baseUrl.<name>`, where the API client's name is "api".
 */
object NetworkClient {
    const val BASE_URL_PROPERTY = "network.baseUrl."

    lateinit var okHttpClient: OkHttpClient
        private set

    lateinit var retrofit: Retrofit
        private set

    private val named = mutableMapOf<String, Retrofit>()

    fun init(debug: Boolean, configure: (NetworkConfig) -> Any?) {
        val config = NetworkConfig()
        configure(config)
        okHttpClient = buildClient(debug, config)
        retrofit = buildRetrofit("api", config.baseUrl, okHttpClient)
    }

    /** Builds the client named [name] for [baseUrl], on the API client's connection pool. */
    fun register(debug: Boolean, name: String, baseUrl: String) {
        val client = if (this::okHttpClient.isInitialized) okHttpClient else buildClient(debug, NetworkConfig())
        named[name] = buildRetrofit(name, baseUrl, client)
    }

    fun <T> service(name: String, service: Class<T>): T =
        (named[name] ?: throw IllegalStateException("No client registered as $name")).create(service)

    private fun buildClient(debug: Boolean, config: NetworkConfig): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .apply {
                config.okHttpInterceptors.forEach { addInterceptor(it) }
                if (debug) {
                    addInterceptor { chain ->
                        Logger2.d("NetworkClient", "${chain.request().method} ${chain.request().url}")
                        chain.proceed(chain.request())
                    }
                }
            }
            .build()

    private fun buildRetrofit(name: String, baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY + name) ?: baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
