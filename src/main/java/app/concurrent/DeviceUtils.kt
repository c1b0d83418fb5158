package app.concurrent

import NavigationKit.ClickTracker
import android.content.SharedPreferences
import com.dream.baselib.utils.GsonUtils
import com.dream.common.api.model.BehaviorResponse

/** Device-side settings: no-image mode (file "no_image_mode") and the cached behaviour config. */
object DeviceUtils {
    private const val KEY_NO_IMAGE = "is_no_image_mode"

    /** Set by the first screen that needs it, to the "no_image_mode" preferences file. */
    @JvmStatic
    var prefs: SharedPreferences? = null

    /** The package of the maker's app market on this device; Google Play on other makers. */
    @JvmStatic
    fun getMarketPackage(): String = when (android.os.Build.MANUFACTURER.lowercase()) {
        "huawei", "honor" -> "com.huawei.appmarket"
        "xiaomi", "redmi" -> "com.xiaomi.market"
        "oppo", "realme", "oneplus" -> "com.heytap.market"
        "vivo" -> "com.bbk.appstore"
        else -> "com.android.vending"
    }

    /** Whether this device's brand or maker is the given one, in any case. */
    @JvmStatic
    fun isBrand(brand: String): Boolean =
        brand.equals(android.os.Build.BRAND, true) || brand.equals(android.os.Build.MANUFACTURER, true)

    /** Flips no-image mode, stores it and returns the new state. */
    fun toggleNoImageMode(): Boolean {
        val enabled = prefs?.getBoolean(KEY_NO_IMAGE, false) != true
        prefs?.edit()?.putBoolean(KEY_NO_IMAGE, enabled)?.apply()
        return enabled
    }

    /** The behaviour config last stored under "BEHAVIOR", or null. */
    fun getBehaviorConfig(): BehaviorResponse? {
        val json = ClickTracker.getString("BEHAVIOR", "")
        if (json.isNullOrEmpty()) return null
        return try {
            GsonUtils.fromJson(json, BehaviorResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** The screen size "W*H" sent as resolution, cached once both sides are known. */
    @JvmField
    var resolution: String? = null

    /** The screen dpi, -1 until read. */
    @JvmField
    var dpi: Int = -1

    /** Set once the install event has been sent (also kept as "_install_started_v2"). */
    @JvmField
    var installStarted: Boolean = false

    /** The AppLog state store ("applog_stats"). */
    @JvmField
    val statsStore = KVStoreRef("applog_stats")

    class KVStoreRef(private val name: String) {
        fun get(context: android.content.Context): com.bytedance.applog.store.kv.IKVStore = KVStoreFactory.create(context, name)
    }

    @JvmStatic
    fun closeSafely(closeable: java.io.Closeable?) {
        try {
            closeable?.close()
        } catch (e: java.io.IOException) {
        }
    }

    /** A copy of the request header, so that a pack's changes stay out of the shared one; null gives an empty one. */
    @JvmStatic
    fun copyOaidHeader(header: org.json.JSONObject?): org.json.JSONObject =
        if (header == null) org.json.JSONObject() else org.json.JSONObject(header.toString())

    /** False for null, empty, or only zeros and dashes (an id the device did not give). */
    @JvmStatic
    fun isMeaningfulString(value: String?): Boolean = !value.isNullOrEmpty() && value.any { it != '0' && it != '-' }
}
