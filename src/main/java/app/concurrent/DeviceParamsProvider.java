/*
 * Keeps device identifiers in static fields shared across instances. Each instance wires a
 * DeviceParamsHelper to the application context and the account cache listener. Construction
 * starts a background thread running a DeviceRegisterClient task. Clearing a parameter is
 * delegated to the helper and logged with the current device id.
 */
package app.concurrent;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class DeviceParamsProvider {
    public static String sCachedAid;
    public static String sInstallChannel;
    public static String sInstallId;
    public static String[] sSecretKeys;
    /**
     * Volatile, so a device id written on another thread is seen here without locking.
     */
    public static volatile String sDeviceId;
    public static String sGoogleAid;
    public static JSONArray sExtraParams;

    public final Context appContext;
    public final AppLogInstance config;
    public final AccountCacheHelper listener;
    public final String prefix;
    public final DeviceParamsHelper paramsHelper;
    public final ServiceHolder serviceHolder;
    public final List logTags;

    public DeviceParamsProvider(AppLogInstance ins, Application app, ServiceHolder holder, AccountCacheHelper mgr) {
        this.logTags = Collections.singletonList("DeviceParamsProvider");
        this.config = ins;
        this.serviceHolder = holder;
        // Throws NullPointerException here if the holder has no initConfig, before any helper is
        // built.
        holder.initConfig.getClass();
        this.prefix = "";
        this.appContext = app.getApplicationContext();
        DeviceRegisterClient registerClient = new DeviceRegisterClient();
        this.listener = mgr;
        this.paramsHelper = new DeviceParamsHelper(holder.initConfig, this.appContext, holder.initConfig.paramsOptions);
        this.paramsHelper.listener = mgr;

        // The register task runs on its own thread, so the constructor returns without waiting for
        // it.
        Runnable initTask = new TaskRunnable(registerClient, 4);
        new Thread(initTask).start();
    }

    public final void clearDeviceParam(String fieldName) {
        this.paramsHelper.clear(fieldName);
        this.config.logger.debug(0, this.logTags, "DeviceParamsProvider#clear clearKey=" + fieldName + " sDeviceId=" + sDeviceId);
    }
}
