// Stand-in for the AppLog analytics SDK's metrics aggregator (name as this app's build gives it), which no package
// registry here serves: only the members this app calls.
package com.bytedance.applog.aggregation;

import android.os.Handler;
import android.os.Looper;

/** Aggregates metrics into a cache, working on the given looper's thread. */
public final class oOooou11aoOooou44eu11a {
    final O0Oo0u169O0Oo0uc92u169 cache;
    final Handler handler;

    public oOooou11aoOooou44eu11a(O0Oo0u169O0Oo0uc92u169 cache, Looper looper) {
        this.cache = cache;
        this.handler = new Handler(looper);
    }
}
