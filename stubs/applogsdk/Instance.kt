// Stand-in for the AppLog analytics SDK's default-instance accessor (renamed applogsdk.Instance in this app), which no
// package registry here serves: only the members this app calls.
package applogsdk

import applog.AppLogHolder
import applogcore.AppLogEngine

/** Another name for the SDK's one engine, held in AppLogHolder. */
object Instance {
    val instance: AppLogEngine
        get() = AppLogHolder.instance
}
