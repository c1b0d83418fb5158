package app.util

import NavigationKit.ClickTracker
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

/**
 * App helpers: manifest meta-data, incognito mode (file "incognito_mode"), toasts (also known as
 * toast.ToastHelper and toast.ToastUtils), navigation modules.
 */
object AppUtils {
    private const val KEY_INCOGNITO = "is_incognito_mode"

    /** A debug line of the ad adapters. */
    @JvmStatic
    fun logDebug(message: String) {
        android.util.Log.d("AppUtils", message)
    }

    /** Starts the app with that package name; false when it is not installed or has no launcher screen. */
    @JvmStatic
    fun launchApp(context: Context, packageName: String?): Boolean {
        val intent = packageName?.let { context.packageManager.getLaunchIntentForPackage(it) } ?: return false
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    /** Set by the first screen that needs it, to the "incognito_mode" preferences file. */
    var preferences: SharedPreferences? = null

    fun getMetaData(context: Context, key: String): String = ClickTracker.getMetaData(context, key)

    fun getChannel(context: Context): String = ClickTracker.getChannel(context)

    fun isIncognitoMode(): Boolean = preferences?.getBoolean(KEY_INCOGNITO, false) == true

    /** Flips incognito mode, stores it and returns the new state. */
    fun toggleIncognitoMode(): Boolean {
        val enabled = !isIncognitoMode()
        preferences?.edit()?.putBoolean(KEY_INCOGNITO, enabled)?.apply()
        return enabled
    }

    fun showToast(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Loads (and so initialises) the map navigation module, when the build includes it. */
    fun initAmapNavigation() {
        Class.forName("com.dream.navigation.amap.AmapNavigationManager")
    }

    fun initHuaweiNavigation() {
        Class.forName("com.dream.navigation.huawei.HuaweiNavigationManager")
    }

    /** Logs a shown ad's price: its network, eCPM and placement. */
    @JvmStatic
    fun logEcpmInfo(tag: String, info: com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo) {
        LogUtils.Logger2.i(tag, "eCPM: ${info.sdkName} ${info.ecpm} ${info.slotId}")
    }

    /** The AppLog event filter for the instance-wide mode: it takes every instance there is. */
    @JvmField
    val MODE_THREE: app.concurrent.EventFilter = app.concurrent.EventFilter { it != null }

    /** Writes an AppLog request's outcome to the log when the instance has a monitor. */
    @JvmStatic
    fun reportHttpResponse(monitor: Any?, url: java.net.URL, start: Long, code: Int, message: String?) {
        if (monitor != null) {
            android.util.Log.i("AppLog", "http $code $message $url ${android.os.SystemClock.elapsedRealtime() - start}ms")
        }
    }

    /** Writes an AppLog failure to the log when the instance has a monitor. */
    @JvmStatic
    fun reportAppLogError(monitor: Any?, throwable: Throwable) {
        if (monitor != null) {
            android.util.Log.e("AppLog", "AppLog error", throwable)
        }
    }

    /** A uri of an app market: the "market" or "samsungapps" scheme. */
    @JvmStatic
    fun isMarketUri(uri: android.net.Uri?): Boolean = uri?.scheme.let { it == "market" || it == "samsungapps" }

    @JvmStatic
    fun buildMarketUri(context: Context?, packageName: String): android.net.Uri =
        android.net.Uri.parse("market://details?id=$packageName")

    /** Opens a package's market page for a launch. */
    @JvmStatic
    fun openMarketApp(context: Context?, info: app.download.core.DownloadInfo?, packageName: String): app.download.core.LaunchOutcome =
        hook.HookUtils.openMarket(context, buildMarketUri(context, packageName))
}
