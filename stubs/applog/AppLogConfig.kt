// Stand-in for the AppLog analytics SDK's start-up config (renamed applog.AppLogConfig in this app), which no package
// registry here serves: only the members this app calls.
package applog

import appserver.ServerConfig

/** Settings handed to AppLogEngine.start; the engine records them. */
class AppLogConfig(val appId: String?, val channel: String?) {
    var serverConfig: ServerConfig? = null
    var logEnabled: Boolean = false
    var autoTrackEnabled: Boolean = false
    var crashTrackEnabled: Boolean = false
    var abTestEnabled: Boolean = false
    var autoStartEnabled: Boolean = true
    /** Whether request outcomes and failures go to the instance's monitor. */
    var monitorEnabled: Boolean = false
    /** Name of the preferences file the SDK keeps its state in. */
    var spName: String? = null

    override fun toString(): String =
        "AppLogConfig(appId=$appId, channel=$channel, server=$serverConfig, log=$logEnabled, " +
            "autoTrack=$autoTrackEnabled, crashTrack=$crashTrackEnabled, abTest=$abTestEnabled, " +
            "autoStart=$autoStartEnabled, spName=$spName)"
}
