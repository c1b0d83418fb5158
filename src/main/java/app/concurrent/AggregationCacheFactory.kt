/*
 * Builds on each invoke an O0Oo0u169O0Oo0uc92u169 named "applog-aggregation-" plus appId (appId
 * "42" gives "applog-aggregation-42") and wraps it with looper in an oOooou11aoOooou44eu11a.
 */
package app.concurrent

import android.content.Context
import android.os.Looper
import com.bytedance.applog.aggregation.O0Oo0u169O0Oo0uc92u169
import com.bytedance.applog.aggregation.oOooou11aoOooou44eu11a

class AggregationCacheFactory(
    val appId: String,
    val context: Context,
    val looper: Looper
): Function0<Any> {

    override fun invoke(): Any {
        val cacheName = "applog-aggregation-$appId"
        val cache = O0Oo0u169O0Oo0uc92u169(context, cacheName)
        return oOooou11aoOooou44eu11a(cache, looper)
    }
}
