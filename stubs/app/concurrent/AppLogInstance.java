// Stand-in for the AppLog analytics SDK's instance class (the same thing as applogcore.AppLogEngine, which extends
// it), which no package registry here serves: only the members this app's request code reads.
package app.concurrent;

import android.content.Context;

import applog.AppLogConfig;
import logging.AppLogger;

import java.util.HashSet;
import java.util.Set;

/** The instance's settings: name, context, config, encryption, blocked apis and classes, header and monitor. */
public class AppLogInstance {
    public String appName;
    public Context context;
    public AppLogConfig appConfig;
    public boolean encryptEnabled;
    public HeaderBuilder headerBuilder;
    public Object monitor;
    public final AppLogger logger = (AppLogger) AppLogger.getInstance();
    /** Hashes of the canonical names of the classes whose events are dropped. */
    public final Set<Integer> blockedClassHashes = new HashSet<>();
    public final Set<String> blockedApis = new HashSet<>();

    public AppLogConfig getConfig() {
        return appConfig;
    }

    public Object getMonitor() {
        return monitor;
    }

    public boolean isApiBlocked(String api) {
        return blockedApis.contains(api);
    }
}
