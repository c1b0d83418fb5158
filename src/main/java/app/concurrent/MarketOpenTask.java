/*
 * Holds one of three field layouts, chosen by the constructor and recorded in kind. Kind 3 carries
 * the inputs of a request to open an app-store page, and provide() uses them. It reads the package
 * name from the URI, registers the launch parameters, result and callback in the shared download
 * manager under the parameters' id, reports events and launches the store. Kind 1 is a plain
 * record that toMap, toJson and toString serialize. Kind 2 only holds empty maps and thread-safe
 * lists.
 */
package app.concurrent;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import tracker.ClickTracker;
import app.core.ValueProvider;
import app.download.core.DownloadInfo;
import app.download.core.DownloadManager;
import app.download.core.DownloadManagerHolder;
import app.download.core.LaunchOutcome;
import app.download.model.LaunchParams;
import data.OpenResult;
import app.download.model.ResultCallback;
import app.download.params.MarketParams;
import app.download.util.DownloadUtils;
import event.EventReporter;
import app.listener.MarketErrorListener;
import app.market.MarketCallback;
import app.util.AppUtils;
import ad.callback.AppConfigHolder;

import com.google.crypto.tink.internal.AdDownloadUtils;
import hook.HookHelper;
import hook.HookUtils;
import com.ss.android.socialbase.downloader.uo.d;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 应用市场跳转任务
 */
public final class MarketOpenTask implements ValueProvider {
    /** Tells which constructor built this instance; only kind 1 is serialized by toString. */
    public final int kind;

    /**
     * These seven fields are shared by all three layouts, so their meaning and runtime type depend
     * on kind; in kind 3, for example, id holds the Context and reqId the market Uri.
     */
    public final Object id;
    public final Object reqId;
    public final Object trackLimited;
    public final Object takeMs;
    public final Object time;
    public final Object queryTimes;
    public Object hwIdVersionCode;

    /**
     * Builds the kind 3 layout that provide() casts back field by field, so each argument must
     * have the type provide() expects.
     */
    public MarketOpenTask(Object marketCallback, Object context, Comparable marketUri,
            Object params, Object openResult, Object resultCallback, Object errorListener) {
        this.kind = 3;
        this.hwIdVersionCode = marketCallback;
        this.id = context;
        this.reqId = marketUri;
        this.trackLimited = params;
        this.takeMs = openResult;
        this.time = resultCallback;
        this.queryTimes = errorListener;
    }

    /**
     * Builds the kind 1 record; the field types here are the ones toMap and toJson cast to.
     */
    public MarketOpenTask(String id, String reqId, Boolean trackLimited, Long takeMs,
            Long time, Integer queryTimes, Long hwIdVersionCode) {
        this.kind = 1;
        this.id = id;
        this.reqId = reqId;
        this.trackLimited = trackLimited;
        this.takeMs = takeMs;
        this.time = time;
        this.queryTimes = queryTimes;
        this.hwIdVersionCode = hwIdVersionCode;
    }

    /**
     * Builds the kind 2 layout; copy-on-write lists allow iteration while other threads add
     * entries, at the cost of copying on each write.
     */
    public MarketOpenTask() {
        this.kind = 2;
        this.id = new HashMap<>();
        this.reqId = new HashMap<>();
        this.trackLimited = new CopyOnWriteArrayList<>();
        this.takeMs = new CopyOnWriteArrayList<>();
        this.time = new CopyOnWriteArrayList<>();
        this.queryTimes = new CopyOnWriteArrayList<>();
        this.hwIdVersionCode = null;
    }

    /**
     * Valid only for kind 1, since other layouts fail these casts with ClassCastException; a null
     * Boolean, Long or Integer reaches the map as the text "null" via String.valueOf(Object).
     */
    public HashMap<String, Object> toMap() {
        java.util.HashMap<String, Object> hashMap = new java.util.HashMap<>();
        JsonUtils.putString(hashMap, "id", (String) this.id);
        JsonUtils.putString(hashMap, "req_id", (String) this.reqId);
        JsonUtils.putString(hashMap, "is_track_limited", String.valueOf((Boolean) this.trackLimited));
        JsonUtils.putString(hashMap, "take_ms", String.valueOf((Long) this.takeMs));
        JsonUtils.putString(hashMap, "time", String.valueOf((Long) this.time));
        JsonUtils.putString(hashMap, "query_times", String.valueOf((Integer) this.queryTimes));
        JsonUtils.putString(hashMap, "hw_id_version_code", String.valueOf((Long) this.hwIdVersionCode));
        return hashMap;
    }

    @Override
    public Object provide() {
        Context context = (Context) this.id;
        Uri marketUri = (Uri) this.reqId;
        LaunchParams downloadTaskParams = (LaunchParams) this.trackLimited;
        OpenResult openResult = (OpenResult) this.takeMs;
        ResultCallback handler = (ResultCallback) this.time;
        MarketErrorListener marketErrorListener = (MarketErrorListener) this.queryTimes;
        // Returns false unless the URI passes the market check and the "disable_market" setting is
        // not 1.
        if (AppUtils.isMarketUri(marketUri) && AppConfigHolder.getConfig().optInt("disable_market") != 1) {
            // A missing caller context falls back to the context held by AppConfigHolder.
            if (context == null) {
                context = AppConfigHolder.getContext();
            }
            String scheme = marketUri.getScheme();
            List<String> pathSegments = marketUri.getPathSegments();
            String packageName;
            // With "market_scheme_opt" set to 1 on that brand's devices, the brand's own store
            // scheme carries the package as its only path segment; for a path of
            // "/com.example.app" the package becomes "com.example.app".
            if (AppConfigHolder.getConfig().optInt("market_scheme_opt") == 1 && DeviceUtils.isBrand("SAMSUNG") && "samsungapps".equals(scheme) && pathSegments != null && pathSegments.size() == 1) {
                packageName = pathSegments.get(0);
            } else {
                // Otherwise the package comes from the query parameters id, packagename, pkg,
                // package_name and appId.
                packageName = AdDownloadUtils.firstNonEmpty(marketUri.getQueryParameter("id"), marketUri.getQueryParameter("packagename"), marketUri.getQueryParameter("pkg"), marketUri.getQueryParameter("package_name"), marketUri.getQueryParameter("appId"));
            }
            // Without launch parameters nothing is registered or reported; the store is opened
            // straight from the package name.
            if (downloadTaskParams == null) {
                if (context == null || TextUtils.isEmpty(packageName)) {
                    return new LaunchOutcome(6, 11, null).getType() == 5;
                }
                // The brand's store app is used when it is installed; otherwise a market URI built
                // from the package name is opened.
                if (DeviceUtils.isBrand("SAMSUNG") && HookUtils.isAppInstalled(context, "com.sec.android.app.samsungapps")) {
                    return DownloadUtils.openSamsungMarket(context, packageName).getType() == 5;
                }
                return HookUtils.openMarket(context, AppUtils.buildMarketUri(context, packageName)).getType() == 5;
            }
            // A package found in the URI replaces the key of market parameters.
            if (!TextUtils.isEmpty(packageName) && (downloadTaskParams instanceof MarketParams)) {
                ((MarketParams) downloadTaskParams).key = packageName;
            }
            // A caller handler is only told the launch is pending. Otherwise an empty url is
            // filled with the market URI and gets a callback created with true, as does a url
            // starting with "market"; any other url gets false.
            if (handler != null) {
                handler.onPending();
            } else if ((downloadTaskParams instanceof MarketParams) && TextUtils.isEmpty(((MarketParams) downloadTaskParams).url)) {
                ((MarketParams) downloadTaskParams).url = marketUri.toString();
                handler = MarketCallback.create(true);
            } else if (((MarketParams) downloadTaskParams).url.startsWith("market")) {
                handler = MarketCallback.create(true);
            } else {
                handler = MarketCallback.create(false);
            }
            // The result object comes from the caller's openResult and
            // MarketCallback.getDefault().
            DownloadInfo task = new DownloadInfo(((MarketParams) downloadTaskParams).id, downloadTaskParams, (OpenResult) DownloadUtils.firstNonNull(new OpenResult[]{openResult, MarketCallback.getDefault()}), handler);
            DownloadManager downloadManager = DownloadManagerHolder.manager;
            // Parameters, result and callback are stored in the shared manager's maps under the
            // same id, so later lookups by id find them; result and callback are stored only when
            // not null.
            downloadManager.paramsById.put(((MarketParams) downloadTaskParams).id, downloadTaskParams);
            if (task.openResult != null) {
                downloadManager.resultsById.put(task.id, task.openResult);
            }
            if (task.callback != null) {
                downloadManager.callbacksById.put(task.id, task.callback);
            }
            // When the parameters are app-link parameters, "app_link_opt" is 1 and the task is
            // trackable, nothing is reported or launched and true is returned.
            if (!DownloadUtils.isAppLinkParams(downloadTaskParams) || d.b().hc("app_link_opt") != 1 || !ClickTracker.isTrackable(task)) {
                JSONObject json = new JSONObject();
                HookHelper.putString(json, "market_url", marketUri.toString());
                HookHelper.putString(json, "download_scene", 1);
                EventReporter.reportEvent(null, "market_click_open", json, task);
                LaunchOutcome result = AppUtils.openMarketApp(context, task, packageName);
                // The click refer comes from the outcome's url, or "open_market".
                String openMarketRefer = AdDownloadUtils.firstNonEmpty(result.url, "open_market");
                if (result.getType() == 5) {
                    ClickTracker.trackClick(openMarketRefer, json, task, true);
                    return true;
                }
                // A type 6 outcome reports "market_open_failed" with its message. It calls the
                // error listener only when notifyOnFail is set and a listener was given, and
                // returns false.
                if (result.getType() == 6) {
                    HookHelper.putString(json, "error_code", result.message);
                    EventReporter.reportEvent(null, "market_open_failed", json, task);
                    if (((MarketParams) downloadTaskParams).notifyOnFail && marketErrorListener != null) {
                        marketErrorListener.onError();
                    }
                    return false;
                }
                // Outcome types other than 5 and 6 still count as success.
                return true;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Only kind 1 has serializable fields; other kinds use Object's default text.
        switch (this.kind) {
            case 1:
                return toJson().toString();
            default:
                return super.toString();
        }
    }

    /**
     * Like toMap, this expects the kind 1 field types. It keeps the boolean and number values
     * typed rather than turning them into strings.
     */
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.put(jSONObject, "id", (String) this.id);
        JsonUtils.put(jSONObject, "req_id", (String) this.reqId);
        JsonUtils.put(jSONObject, "is_track_limited", (Boolean) this.trackLimited);
        JsonUtils.put(jSONObject, "take_ms", (Long) this.takeMs);
        JsonUtils.put(jSONObject, "time", (Long) this.time);
        JsonUtils.put(jSONObject, "query_times", (Integer) this.queryTimes);
        JsonUtils.put(jSONObject, "hw_id_version_code", (Long) this.hwIdVersionCode);
        return jSONObject;
    }

}
