package core

import android.content.Context

/** A request for the OAID: the context to read it with, its settings, and who gets the result. */
class OaidRequest(
    @JvmField val context: Context?,
    @JvmField val config: Config? = null,
    @JvmField val provider: IdProvider? = null,
    @JvmField val callback: ((OaidResult?) -> Unit)? = null
) {
    class Config(@JvmField val settings: OaidSettings)
}

/** How the OAID is read: a mode and its options. */
class OaidSettings(@JvmField val mode: Int, @JvmField val options: Options) {
    class Options(@JvmField val enabled: Boolean)
}

/** Reads the request's OAID from its provider and hands it to its callback. */
class RequestTask(private val request: OaidRequest?) : Runnable {
    override fun run() {
        val request = request ?: return
        request.callback?.invoke(request.provider?.getOaid(request.context))
    }
}

/** The executor that OAID requests run on. */
object TaskExecutors {
    @JvmField
    val EXECUTOR: java.util.concurrent.Executor = java.util.concurrent.Executors.newSingleThreadExecutor()
}
