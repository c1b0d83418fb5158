package interceptor

import NavigationKit.ClickTracker
import com.dream.baselib.utils.AppContextHolder
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every API request carries: JSON content and the app's package and channel. */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("Accept", "application/json")
        AppContextHolder.appContext?.let {
            builder.header("package", it.packageName).header("channel", ClickTracker.getChannel(it))
        }
        return chain.proceed(builder.build())
    }
}
