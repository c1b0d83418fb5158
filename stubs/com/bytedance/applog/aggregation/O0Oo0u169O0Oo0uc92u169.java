// Stand-in for the AppLog analytics SDK's aggregation cache (name as this app's build gives it), which no package
// registry here serves: only the members this app calls.
package com.bytedance.applog.aggregation;

import android.content.Context;
import android.content.SharedPreferences;

/** Where aggregated metrics are kept: a preferences file of the given name. */
public final class O0Oo0u169O0Oo0uc92u169 {
    final SharedPreferences prefs;

    public O0Oo0u169O0Oo0uc92u169(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
