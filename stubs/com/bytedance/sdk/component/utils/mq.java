// Stand-in for the Pangle ad SDK's logging helper (obfuscated name mq; the SDK isn't served): only the member called.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class mq {
    /** Logs a caught exception. */
    public static void d(Throwable t) {
        Log.w("mq", t);
    }
}
