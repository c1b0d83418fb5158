/*
 * Every logging call ends in write, which drops DEBUG output unless isDebug is set and sends the
 * rest to orhanobut Logger under a one-time tag. The many named methods are aliases that forward
 * to the core d, i, w, e and log overloads, so each name keeps one fixed level. isDebug is the
 * shared switch, read both by write and through isDebugEnabled.
 */
package LogUtils

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.orhanobut.logger.Logger

/**
 * The app's one logger. Its callers know it under several names (logging.Logger2, logger.Logger2,
 * LogHelper.Logger2, logutils.AppLog, log.LogUtils, LogUtils.ActivityUtils…); they import this
 * object. Messages go through orhanobut Logger, whose adapters App adds at start-up.
 */
object Logger2 {
    /**
     * Tag used by the overloads that take no tag: log(message) and e(message, throwable).
     */
    private const val DEFAULT_TAG = "App"

    /**
     * False by default, so until something sets it every DEBUG-level call is silently dropped.
     */
    @JvmStatic
    var isDebug = false

    @JvmStatic
    var isInitialized = false

    @JvmStatic
    var isDiskLogEnabled = false

    /** The ad SDK's app id, read from the manifest meta-data AD_APP_ID once the context is set. */
    @JvmStatic
    val appKey: String
        get() = com.dream.baselib.utils.AppContextHolder.appContext
            ?.let { NavigationKit.ClickTracker.getMetaData(it, "AD_APP_ID") } ?: ""

    /** The same debug switch under the name MultiActionLambda reads. */
    @JvmStatic
    val isDebugEnabled: Boolean
        get() = isDebug

    private fun write(priority: Int, tag: String, message: String, throwable: Throwable? = null) {
        // Android's priorities rise VERBOSE 2, DEBUG 3, INFO 4, so only DEBUG calls are gated:
        // log("x") with isDebug false prints nothing, while i("T", "x") still prints.
        if (priority < Log.INFO && !isDebug) return
        // Logger.t applies the tag to the next log call only, so the tag is set again on every
        // write.
        val logger = Logger.t(tag)
        // ERROR and any unlisted priority go to logger.e, the only branch that passes the
        // throwable, which is null for the two-argument e.
        when (priority) {
            Log.DEBUG -> logger.d(message)
            Log.INFO -> logger.i(message)
            Log.WARN -> logger.w(message)
            else -> logger.e(throwable, message)
        }
    }

    @JvmStatic fun log(message: String) = write(Log.DEBUG, DEFAULT_TAG, message)
    @JvmStatic fun log(tag: String, message: String) = write(Log.DEBUG, tag, message)
    @JvmStatic fun d(tag: String, message: String) = write(Log.DEBUG, tag, message)
    @JvmStatic fun i(tag: String, message: String) = write(Log.INFO, tag, message)
    @JvmStatic fun w(tag: String, message: String) = write(Log.WARN, tag, message)
    @JvmStatic fun e(tag: String, message: String) = write(Log.ERROR, tag, message)
    @JvmStatic fun e(message: String, throwable: Throwable) = write(Log.ERROR, DEFAULT_TAG, message, throwable)
    @JvmStatic fun e(tag: String, message: String, throwable: Throwable) = write(Log.ERROR, tag, message, throwable)
    @JvmStatic fun info(tag: String, message: String) = i(tag, message)
    @JvmStatic fun warn(tag: String, message: String) = w(tag, message)
    @JvmStatic fun error(tag: String, message: String) = e(tag, message)
    @JvmStatic fun error(message: String, throwable: Throwable) = e(message, throwable)
    @JvmStatic fun error2(message: String, throwable: Throwable) = e(message, throwable)
    @JvmStatic fun logD(tag: String, message: String) = d(tag, message)
    @JvmStatic fun logDebug(message: String) = log(message)
    @JvmStatic fun logDebug(tag: String, message: String) = d(tag, message)
    @JvmStatic fun logDebugWithTag(tag: String, message: String) = d(tag, message)
    @JvmStatic fun logInfo(tag: String, message: String) = i(tag, message)
    @JvmStatic fun logInfoWithTag(tag: String, message: String) = i(tag, message)
    /**
     * logWithTag and logInit forward to i, not d, so unlike the other debug-sounding aliases they
     * log even with isDebug false.
     */
    @JvmStatic fun logWithTag(tag: String, message: String) = i(tag, message)
    @JvmStatic fun logInit(tag: String, message: String) = i(tag, message)
    @JvmStatic fun logError(tag: String, message: String) = e(tag, message)
    @JvmStatic fun logError(message: String, throwable: Throwable) = e(message, throwable)
    @JvmStatic fun logException(message: String, throwable: Throwable) = e(message, throwable)
    @JvmStatic fun logTaggedException(tag: String, message: String, throwable: Throwable) = e(tag, message, throwable)

    /** The activity's content frame, which full-screen ads draw into. */
    @JvmStatic
    fun getContentView(activity: Activity): ViewGroup = activity.findViewById(android.R.id.content)
}
