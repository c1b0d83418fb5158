// Stand-in for the ad SDK's activity helper (package ui): only the member called.
package ui;

import android.app.Activity;

public class ActivityUtils {
    /** Finishes an activity that is not already finishing. */
    public static void finishSafely(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
