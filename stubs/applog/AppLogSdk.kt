// Stand-in for the AppLog analytics SDK's static facade (renamed applog.AppLogSdk in this app), which no package
// registry here serves: only the members this app calls.
package applog

import org.json.JSONObject

/** Static entry point; forwards to the one engine in AppLogHolder. */
object AppLogSdk {
    fun logEvent(name: String, params: JSONObject?) {
        AppLogHolder.instance.logEvent(name, params)
    }
}
