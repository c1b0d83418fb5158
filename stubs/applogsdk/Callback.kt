// Stand-in for the AppLog analytics SDK's listener interface (renamed applogsdk.Callback in this app), which no
// package registry here serves: only the members this app calls.
package applogsdk

import org.json.JSONObject

/** Listener added with AppLogEngine.addListener. */
interface Callback {
    fun onResult(success: Boolean, result: JSONObject?)

    fun onFailure(msg: String, url: String, body: String)

    fun onTrack(
        success: Boolean,
        appId: String?,
        did: String,
        appName: String,
        traceId: String,
        callbackId: String,
        request: String
    )
}
