// Stand-in for the AppLog analytics SDK's instance class (renamed applogcore.AppLogEngine in this app), which no
// package registry here serves: only the members this app calls. No network: it records what it is given.
package applogcore

import android.app.Activity
import android.content.Context
import android.util.Log
import applog.AppLogConfig
import applogsdk.Callback
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The analytics engine. start() records the config, makes up the device id and tells the
 * listeners; logEvent keeps each event in memory (the latest MAX_EVENTS) and writes it to the Android log.
 */
class AppLogEngine : app.concurrent.AppLogInstance() {
    var debugMode: Boolean = false

    /** The device id: a random UUID made once per engine. */
    val did: String = UUID.randomUUID().toString()

    private val listeners = CopyOnWriteArrayList<Callback>()
    private val events = ArrayList<String>()
    private var config: AppLogConfig? = null
    private var attributionType = 0
    private var attributionName: String? = null

    fun addListener(listener: Callback) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun start(context: Context, config: AppLogConfig, activity: Activity?) {
        synchronized(this) {
            if (this.config != null) {
                Log.w(TAG, "start called again; keeping the first config")
                return
            }
            this.config = config
            appConfig = config
        }
        Log.i(TAG, "started in ${context.packageName}: $config, did=$did, activity=${activity?.javaClass?.name}")
        val result = JSONObject()
            .put("did", did)
            .put("app_id", config.appId ?: "")
            .put("channel", config.channel ?: "")
        for (listener in listeners) {
            listener.onResult(true, result)
        }
    }

    fun setAttribution(type: Int, name: String) {
        synchronized(this) {
            attributionType = type
            attributionName = name
        }
        if (debugMode) Log.d(TAG, "attribution: $type $name")
    }

    fun logEvent(name: String, params: JSONObject?) {
        val record = JSONObject()
            .put("event", name)
            .put("params", params ?: JSONObject())
            .put("time", System.currentTimeMillis())
            .put("did", did)
        synchronized(this) {
            if (attributionName != null) record.put("attribution", "$attributionType:$attributionName")
        }
        synchronized(events) {
            events.add(record.toString())
            if (events.size > MAX_EVENTS) events.removeAt(0)
        }
        Log.i(TAG, "event: $record")
    }

    private companion object {
        const val TAG = "AppLogEngine"
        const val MAX_EVENTS = 500
    }
}
