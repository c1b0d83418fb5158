package monitor

import android.app.Activity

/** The activities that are alive, oldest first, kept by [ActivityLifecycleTracker]. */
object ActivityRegistry {
    val activities: MutableList<Activity> by lazy { mutableListOf() }
}
