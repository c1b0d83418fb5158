// Stand-in for the Kuaishou ad SDK's logger (its short name com.kwad.sdk.core.d.c), which no package registry here
// serves: only the members this app calls.
package com.kwad.sdk.core.d;

import android.util.Log;

/** The SDK's debug log. */
public final class c {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
