// Stand-in for an interface of the AppLog analytics SDK (name as this app's build gives it), which no package
// registry here serves: the app only implements it, calling no member of it.
package com.bytedance.applog.aggregation;

/** Marks the app's network client for the SDK. */
public interface O000ou160O000ou357u160_2 {
}
