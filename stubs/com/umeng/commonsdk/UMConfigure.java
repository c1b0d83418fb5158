/*
 * Stand-in for the Umeng analytics SDK's UMConfigure. The served SDK's classes fail the JVM's
 * bytecode verifier under Robolectric, so this keeps what the app hands it (key, channel, whether
 * it was initialised) and sends nothing. Only the members this app calls.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Before consent: keeps the key and channel; nothing is collected yet. */
    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        log("preInit " + key + " / " + channelName);
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
        log("init " + key + " / " + channelName + " / device type " + deviceType);
    }

    public static boolean isInit() {
        return initialized;
    }

    /** This host has no advertising-id service, so the listener is told there is no OAID (null). */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
