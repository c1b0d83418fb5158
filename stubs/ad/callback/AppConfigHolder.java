// Stand-in for the ad SDK's global holder of its context and config (package ad.callback): only the members called.
package ad.callback;

import android.content.Context;

import org.json.JSONObject;

public class AppConfigHolder {
    /** Set when the SDK starts. */
    public static Context context;
    public static final JSONObject adConfig = new JSONObject();
    /** The SDK's download settings. */
    public static JSONObject config = new JSONObject();
    /** Built on first need. */
    public static ads.CountAdShowContinuation.EnvironmentInfo environmentInfo;

    public static JSONObject getConfig() {
        return config;
    }

    public static Context getContext() {
        return context;
    }

    public static JSONObject getAdConfig() {
        return adConfig;
    }

    /** The SDK's exception monitor. */
    public static Object monitor = new event.EventReporter(50);
    private static final ToastHelper toastHelper = new ToastHelper();

    public static Object getMonitor() {
        return monitor;
    }

    public static ToastHelper getToastHelper() {
        return toastHelper;
    }
}
