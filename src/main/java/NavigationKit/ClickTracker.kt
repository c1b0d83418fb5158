package NavigationKit

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import com.google.gson.Gson

/**
 * The app's preferences store ("sp_preferences", set by App at start-up). Its callers also know it
 * as storage.ClickTracker, tracking.ClickTracker and storage.PrefStore.
 */
object ClickTracker {
    @JvmStatic
    var sharedPreferences: SharedPreferences? = null

    private val gson = Gson()

    /** A string meta-data value of the application's manifest entry, or "" when it has none. */
    @JvmStatic
    fun getMetaData(context: Context, key: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: ""
    }

    /** The distribution channel, from the manifest meta-data UMENG_CHANNEL. */
    @JvmStatic
    fun getChannel(context: Context): String = getMetaData(context, "UMENG_CHANNEL")

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? =
        sharedPreferences?.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String?) {
        sharedPreferences?.edit()?.putString(key, value)?.apply()
    }

    /** Stores the list as JSON, read back with GsonUtils.fromJson. */
    @JvmStatic
    fun putList(key: String, list: List<*>) = putString(key, gson.toJson(list))

    @JvmStatic
    fun track(key: String, value: String) = putString(key, value)
}
