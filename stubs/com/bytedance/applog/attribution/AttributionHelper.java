// Stand-in for the AppLog analytics SDK's attribution helper, which no package registry here serves: only the
// members this app calls.
package com.bytedance.applog.attribution;

import android.util.Log;

/** Turns on install attribution; this stand-in records that it was turned on. */
public final class AttributionHelper {
    private static volatile boolean initialized;

    private AttributionHelper() {
    }

    public static void init() {
        if (!initialized) {
            initialized = true;
            Log.i("AttributionHelper", "attribution initialized");
        }
    }
}
