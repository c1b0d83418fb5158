package monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Keeps [ActivityRegistry] and tells the app when it goes to the foreground (its first activity
 * starts) or to the background (its last started activity stops), as "app_foreground" and
 * "app_background" events.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityRegistry.activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) {
            LiveEventBus.get<Any>("app_foreground").post(true)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) {
            LiveEventBus.get<Any>("app_background").post(true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityRegistry.activities.remove(activity)
    }
}
