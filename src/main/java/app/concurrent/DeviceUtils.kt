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
}
