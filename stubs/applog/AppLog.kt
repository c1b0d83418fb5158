// Stand-in for the AppLog analytics SDK's logging facade (renamed applog.AppLog in this app), which no package
// registry here serves: only the members this app calls.
package applog

import android.util.Log

/** Writes the SDK's error messages to the Android log. */
object AppLog {
    private const val TAG = "AppLog"

    fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}
