// Stand-in for the AppLog analytics SDK's default-instance holder (renamed applog.AppLogHolder in this app), which no
// package registry here serves: only the members this app calls.
package applog

import applogcore.AppLogEngine

/** Holds the SDK's single engine; applogsdk.Instance and applog.AppLogSdk hand on to it. */
object AppLogHolder {
    val instance: AppLogEngine = AppLogEngine()

    /** Set by the app (under a lock on this class) once it has started the engine. */
    @Volatile
    var initialized: Boolean = false
}
