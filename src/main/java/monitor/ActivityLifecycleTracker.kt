package monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Keeps [ActivityRegistry] and tells the app when it goes to the background (its last started
 * activity stops) or back to the foreground (an activity starts again), as "app_background" and
 * "app_foreground" events; a cold start is not a return.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0

    /** Set once the app has gone to the background, so that a cold start is not a return to the foreground. */
    private var wentToBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityRegistry.activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0 && wentToBackground) {
            LiveEventBus.get<Any>("app_foreground").post(true)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) {
            wentToBackground = true
            LiveEventBus.get<Any>("app_background").post(true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityRegistry.activities.remove(activity)
    }
}
