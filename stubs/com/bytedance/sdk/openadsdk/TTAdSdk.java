/*
 * Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which isn't served: only the
 * members this app calls. It answers "no fill" unless it is told to deliver, by a test (fill) or by
 * the system property adsdk.fill=true; then each load hands a plain placeholder ad whose eCPM is
 * the system property adsdk.ecpm (default 5000). Loads are answered on the main thread, as the SDK
 * does, and every load is kept in requests ("<kind> <code id>").
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.ArrayList;
import java.util.List;

public final class TTAdSdk {
    public static boolean fill = Boolean.getBoolean("adsdk.fill");
    public static String ecpm = System.getProperty("adsdk.ecpm", "5000");
    public static final List<String> requests = new ArrayList<>();

    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static MediationManager getMediationManager() {
        return new MediationManager();
    }

    /** Runs a load's answer on the main thread, after the caller has returned. */
    static void answer(String request, Runnable answer) {
        requests.add(request);
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static final class TTAdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }

    public static final class MediationManager {
        /** Preloads the slots; each request's type must be one of AdSlot's. */
        public void preload(Activity activity, List<IMediationPreloadRequestInfo> infos, int parallel, int interval) {
            for (IMediationPreloadRequestInfo info : infos) {
                if (!AdSlot.isKnownType(info.getAdType())) {
                    throw new IllegalArgumentException("unknown ad type " + info.getAdType());
                }
                requests.add("preload " + info.getAdType() + " " + info.getPrimeRitList());
            }
        }
    }
}
