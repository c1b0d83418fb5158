// Stand-in for the Kuaishou ad SDK's splash monitor record, which no package registry here serves: only the members
// this app calls.
package com.kwad.components.ad.splashscreen.monitor;

/** A splash-ad monitoring record. */
public class SplashMonitorInfo {
    public int status;

    public SplashMonitorInfo setStatus(int status) {
        this.status = status;
        return this;
    }
}
