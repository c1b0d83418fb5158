/*
 * Static helpers for a download and ad-reporting layer, all reached through the class. Report
 * builders fill caller-supplied JSONObjects with download progress, network and platform flags,
 * crash keys, patch and install-source data. Most yes/no flags are written as 1 for true and 2 for
 * false. Per-download settings come from d.d(id) and drive the cleanup windows, the
 * paused-progress scaling and several switches. The shared context and ad config come from
 * AppConfigHolder, and download records come from RecordStores.instance. The file also has HKDF,
 * HMAC-name and keyset conversion helpers, plus JSON merging, system-property lookup and recursive
 * delete.
 */
package com.google.crypto.tink.internal;

import app.concurrent.DeviceUtils;
import common.MetricsEvent;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.api.plugin.hc_2;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.uo.d;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.Oooou19dOooou948u19d_2;

import keys.KeyEntry;
import keys.KeyStatusProto;
import keys.KeysetProto;
import keyinfo.KeyInfo;
import proto.HashAlgorithm;
import proto.KeyStatus;

import engine.EngineRegistry;

import appcache.AppInfoCache;

import ad.callback.AppConfigHolder;

import hook.HookHelper;

import oaid.supplier.NubiaOaidSupplier;

import ad.AdExtra;

import extra.ExtraWithFlag;

import appinfo.AppInfo;
import appinfo.AppInfoManager;
import appinfo.SecuritySettings;

import mirivik.Record;
import record.RecordExtra;

import crash.CrashExtra;
import crash.CrashInfo;

import monitor.CrashKey;
import monitor.MonitorConfig;

import builder.Builder;

import live.RoomEvent;

import store.RecordStore;
import store.RecordStores;

import text.TextJoiner;

import logging.AppLogger;
import logging.LogProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract with only static members, so it is used through the class and never
 * instantiated itself.
 */
public abstract class AdDownloadUtils {

    public static final NubiaOaidSupplier sharedInstance = new NubiaOaidSupplier(null);

    /**
     * Copies progress and file fields from downloadInfo, then adds notification and network flags.
     * putOpt skips null values, so a missing field leaves no key. Any exception stops writing at
     * that point and leaves json partly filled.
     */
    public static void putDownloadInfo(final b downloadInfo, final JSONObject json) {
        try {
            if (downloadInfo != null) {
                json.putOpt("total_bytes", downloadInfo.mb());
                json.putOpt("cur_bytes", downloadInfo.js());
                json.putOpt("chunk_count", downloadInfo.fj());
                json.putOpt("app_name", downloadInfo.tt());
                json.putOpt("network_quality", downloadInfo.f());
                json.putOpt("save_path", downloadInfo.mk());
                json.putOpt("file_name", downloadInfo.gb());
                json.putOpt("download_status", downloadInfo.v());
                // Linear scan of every stored record. The first record whose downloadId equals
                // this download's id wins. If none matches, record ends as null and the click
                // fields are not written.
                RecordStore store = RecordStores.instance;
                int id = downloadInfo.h();
                RecordExtra record;
                Iterator it = store.records.values().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        record = null;
                        break;
                    }
                    record = (RecordExtra) it.next();
                    if (record != null && record.downloadId == id) {
                        break;
                    }
                }
                if (record != null) {
                    json.putOpt("click_download_time", record.clickDownloadTime);
                    json.putOpt("click_download_size", record.clickDownloadSize);
                }
            }
            // These three flags are written even when downloadInfo is null.
            json.putOpt("permission_notification",
                    com.ss.android.socialbase.appdownloader.u.oOoOu15eoOoOue53u15e.oOoooĚoOoooюĚ() ? 1 : 2);
            json.putOpt("network_available", an.b(AppConfigHolder.getContext()) ? 1 : 2);
            json.putOpt("network_is_wifi", an.hc(AppConfigHolder.getContext()) ? 1 : 2);
        } catch (Exception e) {
            mq.d(e);
        }
    }

    /**
     * Writes version strings and pure-mode flags into json. Each version string is looked up by
     * name only while its static cache field in Oooou19dOooou948u19d_2 is null, then reused. A
     * null lookup result means the lookup runs again on the next call.
     */
    public static void putHarmonyInfo(final JSONObject json) {
        try {
            if (Oooou19dOooou948u19d_2.oOoOŞoOoO๓Ş == null) {
                Oooou19dOooou948u19d_2.oOoOŞoOoO๓Ş = Oooou19dOooou948u19d_2.O0oooŷO0oooـŷ("getApiVersion");
            }
            json.putOpt("harmony_api_version", Oooou19dOooou948u19d_2.oOoOŞoOoO๓Ş);
            if (Oooou19dOooou948u19d_2.O000oŠO000o͗Š == null) {
                Oooou19dOooou948u19d_2.O000oŠO000o͗Š = Oooou19dOooou948u19d_2.O0oooŷO0oooـŷ("getReleaseType");
            }
            json.putOpt("harmony_release_type", Oooou19dOooou948u19d_2.O000oŠO000o͗Š);
            if (Oooou19dOooou948u19d_2.O00ooťO00ooӂť == null) {
                Oooou19dOooou948u19d_2.O00ooťO00ooӂť = Oooou19dOooou948u19d_2.O0oooŷO0oooـŷ("getBuildVersion");
            }
            json.putOpt("harmony_build_version", Oooou19dOooou948u19d_2.O00ooťO00ooӂť);
            Context context = AppConfigHolder.getContext();
            int pureMode;
            // Without a context, pure_mode is always reported as 2.
            if (context != null) {
                if (Oooou19dOooou948u19d_2.oOOooşoOOooವş == null) {
                    Oooou19dOooou948u19d_2.oOOooşoOOooವş = Oooou19dOooou948u19d_2.O0oooŷO0oooـŷ("getVersion");
                }
                String version = Oooou19dOooou948u19d_2.oOOooşoOOooವş;
                if (Oooou19dOooou948u19d_2.oOoOŞoOoO๓Ş == null) {
                    Oooou19dOooou948u19d_2.oOoOŞoOoO๓Ş = Oooou19dOooou948u19d_2.O0oooŷO0oooـŷ("getApiVersion");
                }
                // on version 3 the pure mode state defaults to on, otherwise to off
                boolean versionThree = !TextUtils.isEmpty(Oooou19dOooou948u19d_2.oOoOŞoOoO๓Ş) && version.startsWith("3");
                // Pure mode counts as on only when the stored value is 0. The default passed to
                // getInt is 1 for version 3 and 0 otherwise. So an unset value reads as off when
                // the version starts with "3" and the API version is non-empty, and as on in every
                // other case.
                boolean pureModeOn = versionThree
                        ? Settings.Secure.getInt(context.getContentResolver(), "pure_mode_state", 1) == 0
                        : Settings.Secure.getInt(context.getContentResolver(), "pure_mode_state", 0) == 0;
                // pure_mode is 1 only when the stored state reads as on and the same check that
                // feeds pure_mode_enable also passes.
                if (pureModeOn && Oooou19dOooou948u19d_2.o00Ooƨo00Oo٨ƨ()) {
                    pureMode = 1;
                } else {
                    pureMode = 2;
                }
            } else {
                pureMode = 2;
            }
            json.putOpt("pure_mode", pureMode);
            json.putOpt("pure_mode_enable", Oooou19dOooou948u19d_2.o00Ooƨo00Oo٨ƨ() ? 1 : 2);
            if (Oooou19dOooou948u19d_2.oOOooşoOOooವş == null) {
                Oooou19dOooou948u19d_2.oOOooşoOOooವş = Oooou19dOooou948u19d_2.O0oooŷO0oooـŷ("getVersion");
            }
            json.putOpt("harmony_version", Oooou19dOooou948u19d_2.oOOooşoOOooವş);
            Context context2 = AppConfigHolder.getContext();
            // The default here is 1, so an unset enhanced state reads as off. The flag also needs
            // a context and the enhanced enable check.
            json.putOpt("pure_enhanced_mode",
                    context2 != null
                    && Settings.Secure.getInt(context2.getContentResolver(), "pure_enhanced_mode_state", 1) == 0
                    && Oooou19dOooou948u19d_2.O0OOoŨO0OOoચŨ() ? 1 : 2);
            json.putOpt("pure_enhanced_mode_enable", Oooou19dOooou948u19d_2.O0OOoŨO0OOoચŨ() ? 1 : 2);
        } catch (Exception e) {
            mq.d(e);
        }
    }

    // HKDF: extracts a pseudorandom key from the input, then expands it to the requested size
    public static byte[] hkdf(String macAlgorithm, byte[] ikm, byte[] salt, byte[] info, int size) throws GeneralSecurityException {
        byte[] doFinal;
        // The Mac comes from the registry's policy, so an unknown algorithm name fails here before
        // any key is built.
        Mac mac = (Mac) EngineRegistry.MAC.policy.getInstance(macAlgorithm);
        // Output is capped at 255 blocks because the counter is a single byte. With a 32-byte
        // HMAC-SHA256 the maximum is 8160 bytes, and 8161 throws before any key is used.
        if (size > 255 * mac.getMacLength()) {
            throw new GeneralSecurityException("size too large");
        }
        // An empty salt is replaced by a zero key of the MAC's length, as HKDF (RFC 5869)
        // specifies.
        if (salt.length == 0) {
            mac.init(new SecretKeySpec(new byte[mac.getMacLength()], macAlgorithm));
        } else {
            mac.init(new SecretKeySpec(salt, macAlgorithm));
        }
        // Extract step: the pseudorandom key is the HMAC of the input key material under the salt.
        byte[] prk = mac.doFinal(ikm);
        byte[] result = new byte[size];
        // The Mac is re-keyed with the extracted key for the expand step; skipping this would
        // expand under the salt instead.
        mac.init(new SecretKeySpec(prk, macAlgorithm));
        // T(0) is empty, so the first block hashes only info and counter 1.
        byte[] previous = new byte[0];
        int counter = 1;
        int offset = 0;
        while (true) {
            mac.update(previous);
            mac.update(info);
            mac.update((byte) counter);
            doFinal = mac.doFinal();
            // Whole blocks are copied while they end before size. Example: size 42 with a 32-byte
            // MAC. Block 1 fills bytes 0 to 31 and offset becomes 32. Block 2 would reach 64,
            // which is not below 42, so the loop stops and the final copy takes 10 bytes. Size 32
            // stops at the first block.
            if (doFinal.length + offset < size) {
                System.arraycopy(doFinal, 0, result, offset, doFinal.length);
                offset += doFinal.length;
                counter++;
                // Each block feeds the next as T(i-1), chaining the output.
                previous = doFinal;
            } else {
                break;
            }
        }
        // Copies only the remaining size - offset bytes of the last block. For size 0 this copies
        // nothing.
        System.arraycopy(doFinal, 0, result, offset, size - offset);
        return result;
    }

    /**
     * Walks the downloads listed for the APK MIME type and handles each file that still exists.
     * Files at or past their expiry are deleted outright. Younger files are deleted only after the
     * installed-version check below passes.
     */
    public static void cleanStaleDownloadedApks() {
        List<b> apks = h.hc(AppConfigHolder.getContext()).hc("application/vnd.android.package-archive");
        if (apks == null || apks.isEmpty()) {
            return;
        }
        for (int i = 0; i < apks.size(); i++) {
            b downloadInfo = apks.get(i);
            if (downloadInfo != null) {
                String path = downloadInfo.mk() + File.separator + downloadInfo.gb();
                File file = new File(path);
                if (file.exists()) {
                    long timeModified = System.currentTimeMillis() - file.lastModified();
                    // The expiry setting is in hours and is converted to milliseconds. Example: 48
                    // hours gives 172800000 ms. Zero or a negative value falls back to 604800000
                    // ms, which is seven days.
                    long cleanTime = d.d(downloadInfo.h()).d("download_complete_file_expire_hours", 0) * 3600000L;
                    long expireTime = cleanTime > 0 ? cleanTime : 604800000L;
                    // files that have not expired yet are only removed once the same or a newer version is installed
                    if (timeModified < expireTime) {
                        Context context = AppConfigHolder.getContext();
                        if (context == null || path == null || TextUtils.isEmpty(path)) {
                            continue;
                        }
                        try {
                            File fileApk = new File(path);
                            if (!fileApk.exists()) {
                                continue;
                            }
                            // The archive must parse and its package must be installed. Every
                            // continue below keeps the file on disk.
                            PackageInfo packArInfo = context.getPackageManager().getPackageArchiveInfo(fileApk.getAbsolutePath(), 0);
                            if (packArInfo == null) {
                                continue;
                            }
                            String packageName = packArInfo.packageName;
                            int versionCode = packArInfo.versionCode;
                            PackageInfo packageInfo = null;
                            try {
                                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                            } catch (PackageManager.NameNotFoundException ignore) {
                            }
                            if (packageInfo == null) {
                                continue;
                            }
                            // An archive with versionCode 10 is kept while the installed copy is
                            // 9. It is deleted when the installed copy is 10 or 12.
                            if (versionCode > packageInfo.versionCode) {
                                continue;
                            }
                        } catch (Exception e) {
                            mq.d(e);
                            continue;
                        }
                    }
                    // Reached for expired files and for unexpired ones that passed the version
                    // check.
                    markFileDeleted(file);
                }
            }
        }
    }

    /**
     * Differs from cleanStaleDownloadedApks in three ways: it uses the list from b(...), the
     * mq()/uo() path and the download_file_expire_hours key. It removes only files at or past
     * expiry, then passes the download id to tc on the same object.
     */
    public static void cleanExpiredDownloadedApks() {
        AppInfoManager.getInstance();
        Context context = AppConfigHolder.getContext();
        List<b> apks = h.hc(context).b("application/vnd.android.package-archive");
        if (apks != null && apks.size() > 0) {
            for (int i = 0; i < apks.size(); i++) {
                b downloadInfo = apks.get(i);
                File f = new File(downloadInfo.mq(), downloadInfo.uo());
                long lastModified = f.lastModified();
                long cleanTime = d.d(downloadInfo.h()).d("download_file_expire_hours", 0) * 3600000L;
                long expireTime = cleanTime > 0 ? cleanTime : 604800000L;
                // isFile excludes directories. Age equal to the expiry already counts as expired.
                if (f.isFile() && f.exists() && System.currentTimeMillis() - lastModified >= expireTime) {
                    markFileDeleted(f);
                    h.hc(AppConfigHolder.getContext()).tc(downloadInfo.h());
                }
            }
        }
    }

    /**
     * Covers only SHA1 through SHA512. Any other enum value throws NoSuchAlgorithmException that
     * names it.
     */
    public static String getHmacAlgorithmName(final HashAlgorithm hashAlgorithm) throws NoSuchAlgorithmException {
        switch (hashAlgorithm) {
            case SHA1:
                return "HmacSha1";
            case SHA224:
                return "HmacSha224";
            case SHA256:
                return "HmacSha256";
            case SHA384:
                return "HmacSha384";
            case SHA512:
                return "HmacSha512";
            default:
                throw new NoSuchAlgorithmException("hash unsupported for HMAC: " + hashAlgorithm);
        }
    }

    /**
     * The values must be strictly increasing. For example, 1, 1.75, 3 passes, while 2, 2, 3 fails
     * the first check because equal values are rejected.
     */
    public static void checkZoomRange(float f, float f2, float f3) {
        if (f >= f2) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (f2 >= f3) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * Writes unique_key into crashExtra.json only when all of these hold: crash_time is positive,
     * aid parses to a positive int, the user id is non-empty and not "0", and crashKey has a
     * non-empty key. Otherwise nothing is written.
     */
    public static void putUniqueKey(CrashInfo info, CrashExtra crashExtra, CrashKey crashKey) {
        JSONObject json = info.json;
        if (json != null && crashKey != null) {
            long crashTime = json.optLong("crash_time");
            Builder params = MonitorConfig.params;
            Object aid;
            String aidText;
            // aid must be stored as a String. Any other type leaves aidText null and appId 0.
            if (params != null && (aid = params.getParams().get("aid")) instanceof String) {
                aidText = (String) aid;
            } else {
                aidText = null;
            }
            int appId = 0;
            if (!TextUtils.isEmpty(aidText)) {
                try {
                    // A non-numeric aid such as "12a" keeps appId at 0, so no key is written.
                    appId = Integer.parseInt(aidText);
                } catch (NumberFormatException unused) {
                }
            }
            String userId = MonitorConfig.getSession().getUserId();
            if (crashTime > 0 && appId > 0 && !TextUtils.isEmpty(userId) && !"0".equals(userId) && !TextUtils.isEmpty(crashKey.getKey())) {
                try {
                    // Example: appId 1234, user "u9" and crash time 42 give "android_1234_u9_42_"
                    // followed by crashKey's string form. That string form comes from crashKey
                    // itself, not from getKey().
                    String uniqueKey = "android_" + appId + "_" + userId + "_" + crashTime + "_" + crashKey;
                    JSONObject extraJson = crashExtra.json;
                    if (extraJson != null) {
                        extraJson.put("unique_key", uniqueKey);
                    }
                } catch (JSONException e) {
                    mq.d(e);
                }
            }
        }
    }

    /**
     * optString returns "" for a missing key, which fails to parse and yields 0. "17" gives 17,
     * while " 17" and "1.5" give 0 because Long.valueOf neither trims nor accepts decimals.
     */
    public static long optLongFromJson(String key, JSONObject json) {
        long value = 0;
        if (json == null) {
            return 0;
        }
        String text = json.optString(key);
        try {
            value = Long.valueOf(text);
        } catch (NumberFormatException unused) {
        }
        return value;
    }

    /**
     * Precedence: a null record, then a non-zero download id, then an active record using the ad
     * config's "ad" object, then the record's own settings. Both null cases fall back to d.b().
     */
    public static d getRecordSettings(Record record) {
        if (record == null) {
            return d.b();
        }
        if (record.getDownloadId() != 0) {
            return d.d(record.getDownloadId());
        }
        if (record.isActive()) {
            return d.d(AppConfigHolder.getAdConfig().optJSONObject("ad"));
        }
        return record.getSettings() != null ? d.d(record.getSettings()) : d.b();
    }

    /**
     * extra must be an ExtraWithFlag, otherwise the cast throws. With useMerge, a new object is
     * built from the ad config then the extra, so extra keys win. Without useMerge, the stored
     * object itself is returned, so edits to it change the extra.
     */
    public static JSONObject getExtraJson(AdExtra extra) {
        if (extra == null) {
            return null;
        }
        ExtraWithFlag extraWithFlag = (ExtraWithFlag) extra;
        if (extraWithFlag.useMerge) {
            return mergeJson(AppConfigHolder.getAdConfig(), extraWithFlag.extraJson);
        }
        return extraWithFlag.extraJson;
    }

    /**
     * Skips null and empty entries. For example, (null, "", "x", "y") gives "x". It returns ""
     * rather than null when nothing qualifies.
     */
    public static String firstNonEmpty(String... candidates) {
        for (String candidate : candidates) {
            if (!TextUtils.isEmpty(candidate)) {
                return candidate;
            }
        }
        return "";
    }

    /**
     * Both switches must equal 1. Either one unset defaults to 0, which disables the feature.
     */
    public static boolean isPausePretendEnabled(int downloadId) {
        return d.d(downloadId).d("pause_optimise_pretend_download_percent_switch", 0) == 1 && d.d(downloadId).d("pause_optimise_switch", 0) == 1;
    }

    /**
     * Puts eight string entries into the caller's map, overwriting any same keys. It then copies
     * every entry, including earlier ones, into a new JSONObject. A non-String key throws inside
     * the try and stops the copy part way.
     */
    public static JSONObject buildRoomEventJson(RoomEvent roomEvent, Map map) {
        map.put("room_id", roomEvent.roomId + "");
        map.put("anchor_id", roomEvent.anchorId);
        map.put("enter_from_merge", roomEvent.enterFromMerge.lowerName());
        map.put("enter_method", roomEvent.enterMethod.lowerName());
        map.put("action_type", roomEvent.actionType.lowerName());
        map.put("request_id", roomEvent.requestId);
        map.put("duration", roomEvent.duration + "");
        map.put("is_other_channel", "union_ad");
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                jsonObject.put((String) entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            mq.d(e);
        }
        return jsonObject;
    }

    /**
     * Later sources overwrite earlier ones. For example, {a:1} then {a:2,b:3} gives {a:2,b:3}.
     * Null sources are skipped.
     */
    public static JSONObject mergeJson(JSONObject... jsonObjects) {
        JSONObject merged = new JSONObject();
        if (jsonObjects.length == 0) {
            return merged;
        }
        for (JSONObject source : jsonObjects) {
            if (source != null) {
                copyJson(source, merged);
            }
        }
        return merged;
    }

    /**
     * Copy is shallow, so nested JSONObjects and arrays are shared with source. On a
     * JSONException, the keys copied so far stay in target.
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        if (source == null) {
            return;
        }
        try {
            Iterator<String> it = source.keys();
            while (it.hasNext()) {
                String next = it.next();
                target.put(next, source.get(next));
            }
        } catch (JSONException e) {
            mq.d(e);
        }
    }

    /**
     * fillExtra runs after the three base fields, so it may add keys or overwrite them. Any
     * Throwable is logged and the partly filled object is still returned.
     */
    public static JSONObject toMetricsJson(MetricsEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("metrics_category", event.getCategory());
            json.put("metrics_name", event.getName());
            json.put("metrics_value", event.getValue());
            event.fillExtra(json);
        } catch (Throwable th) {
            LogProvider logProvider = AppLogger.getInstance();
            ((AppLogger) logProvider).log(null, "JSON handle failed", th, new Object[0]);
        }
        return json;
    }

    /**
     * Uses hc_2.d(context) when it is non-null, calling it twice. Otherwise it tries the app's
     * /data/data/<package>/files/ path through the three-argument overload. "/sdcard/" is returned
     * when both give null or anything throws.
     */
    public static String getDownloadPath(final Context context) {
        try {
            File pluginDir;
            if (hc_2.d(context) != null) {
                pluginDir = hc_2.d(context);
            } else {
                File dirOrCreate = hc_2.d(context, "/data/data/" + context.getPackageName() + "/files/", 0);
                if (dirOrCreate != null) {
                    pluginDir = dirOrCreate;
                } else {
                    pluginDir = null;
                }
            }
            if (pluginDir != null) {
                return pluginDir.getPath();
            }
        } catch (final Exception ex) {
            mq.d(ex);
        }
        return "/sdcard/";
    }

    /**
     * Either argument null gives false, even when both are null. A hash mismatch rejects quickly.
     * Equal hashes still go through a length check and a char comparison from the end, so a hash
     * collision cannot return true.
     */
    public static boolean fastStringEquals(String first, String other) {
        int i;
        if (first == null || other == null) {
            return false;
        }
        if (first.hashCode() != other.hashCode()) {
            return false;
        }
        int length = first.length();
        if (length != other.length()) {
            return false;
        }
        for (i = length - 1; i >= 0; i--) {
            if (first.charAt(i) != other.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The patch flag uses 1 and 0 here, not the 1 and 2 flags used elsewhere.
     */
    public static void putPatchInfo(RecordExtra info, JSONObject json) {
        try {
            json.put("is_patch_apply_handled", info.isPatchApplyHandled ? 1 : 0);
            json.put("origin_mime_type", info.originMimeType);
        } catch (Throwable th) {
            mq.d(th);
        }
    }

    // scales a progress percentage below 100 up (sqrt curve) while the pause optimisation is on
    public static int computePretendPercent(int downloadId, int percent) {
        // Values of 0 or less and 100 or more are returned unchanged. For example, 25 becomes 50,
        // 1 becomes 10, and 99 becomes 99 because sqrt(99) * 10 is about 99.5, which is truncated.
        // For 1 to 99 the result is never below the input.
        return (percent <= 0 || percent >= 100 || !isPausePretendEnabled(downloadId)) ? percent : (int) (Math.sqrt(percent) * 10.0d);
    }

    /**
     * Example with the switches on: 250 of 1000 bytes is 25 percent, which scales to 50 and gives
     * 500 bytes. The percent is truncated by integer division before scaling.
     */
    public static long computePretendBytes(int downloadId, long currentBytes, long totalBytes) {
        if (!isPausePretendEnabled(downloadId)) {
            return currentBytes;
        }
        // No progress reports 0, and an unknown total returns the raw byte count.
        if (currentBytes <= 0) {
            return 0;
        }
        if (totalBytes <= 0) {
            return currentBytes;
        }
        return (totalBytes * computePretendPercent(downloadId, (int) ((currentBytes * 100) / totalBytes))) / 100;
    }

    /**
     * Either the global ad-config switch or the per-record setting turns this on.
     */
    public static boolean isMarketInstallFinishOptBroadcast(RecordExtra info) {
        return AppConfigHolder.getAdConfig().optInt("market_install_finish_opt_broadcast", 0) == 1 || getRecordSettings(info).d("market_install_finish_opt_broadcast", 0) == 1;
    }

    /**
     * open_url takes record.getAuthor(), with a fixed placeholder when that value is null or
     * empty.
     */
    public static void putOpenUrl(JSONObject json, Record record) {
        HookHelper.putString(json, "open_url", firstNonEmpty(record.getAuthor(), "open_url_not_exist"));
    }

    /**
     * The enable setting defaults to 1, so it counts as on when unset. Only the exact string
     * "application/ttpatch" matches.
     */
    public static boolean isPatchMimeHandled(String mimeType, d downloadSettings) {
        if (downloadSettings == null || downloadSettings.d("apk_update_handler_enable", 1) != 1) {
            return false;
        }
        return "application/ttpatch".equals(mimeType);
    }

    /**
     * Returns null when either argument is empty. Otherwise str is passed through an.d,
     * Base64-decoded with DEFAULT flags, and each byte is XORed with a key char, cycling through
     * the key.
     */
    public static String xorDecodeBase64(final String str, final String str2) {
        if (!TextUtils.isEmpty((CharSequence) str) && !TextUtils.isEmpty((CharSequence) str2)) {
            final byte[] decode = Base64.decode(an.d(str), 0);
            final int length = str2.length();
            final int length2 = decode.length;
            final StringBuilder sb = new StringBuilder();
            int n = 0;
            for (int i = 0; i < length2; ++i) {
                // Wraps the key index. With a 3-char key, bytes use key positions 0, 1, 2, 0, 1,
                // and so on.
                if (n >= length) {
                    n %= length;
                }
                sb.append((char) (str2.charAt(n) ^ decode[i]));
                ++n;
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Reads a per-download array of names and writes one entry per name that AppInfoCache
     * resolves. Dots in the name become underscores, so "com.example.app" becomes
     * "com_example_app", and the value is first_second. A failed lookup skips that name, while
     * other failures stop the remaining names.
     */
    public static void putAhReportConfig(JSONObject json, int i) {
        if (json == null) {
            return;
        }
        JSONArray optJSONArray = d.d(i).u("ah_report_config");
        if (optJSONArray != null) {
            try {
                for (int index = 0; index < optJSONArray.length(); index++) {
                    String string = optJSONArray.getString(index);
                    AppInfo abi = null;
                    if (!TextUtils.isEmpty(string)) {
                        try {
                            abi = AppInfoCache.getABI(string);
                        } catch (Throwable ignored) {
                        }
                    }
                    if (abi != null) {
                        json.put(string.replaceAll("\\.", "_"), abi.first + "_" + abi.second);
                    }
                }
            } catch (Throwable th) {
                mq.d(th);
            }
        }
        try {
            // Any failure here just leaves is_unknown_source_enabled out.
            json.put("is_unknown_source_enabled",
                    SecuritySettings.isUnknownSourceEnabled(com.ss.android.socialbase.downloader.downloader.b.tr()) ? 1 : 2);
        } catch (Throwable unused) {
        }
    }

    /**
     * Writes two keys named after the market package with dots replaced by underscores, one for
     * versionCode and one for versionName. versionName stays "" when there is no context, the
     * package name is empty, or the package is not installed.
     */
    public static void putAppVersionInfo(JSONObject json) {
        HookHelper.putString(json, DeviceUtils.getMarketPackage().replaceAll("\\.", "_") + " versionCode", HookHelper.getVersionCode(AppConfigHolder.getContext(), DeviceUtils.getMarketPackage()));
        String keyPrefix = DeviceUtils.getMarketPackage().replaceAll("\\.", "_");
        Context context = AppConfigHolder.getContext();
        String marketPackage = DeviceUtils.getMarketPackage();
        String versionName = "";
        if (context != null && !TextUtils.isEmpty(marketPackage)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(marketPackage, 0);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        HookHelper.putString(json, keyPrefix + " versionName", versionName);
    }

    /**
     * Tries three sources in order: reflection on SystemProperties.get, then the getprop command,
     * then /system/build.prop. Each is consulted only when the earlier one gave null or empty. It
     * returns "" when none has a value.
     */
    public static String getSystemPropertyValue(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // get is static, so invoke ignores the cls receiver. The "" argument is the default
            // for a missing key.
            String value = (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{key, ""});
            if (value != null && !value.isEmpty()) {
                return value;
            }
        } catch (Exception unused) {
        }
        // Only IOException is swallowed here. An unchecked exception from starting getprop
        // propagates to the caller.
        try {
            String value = getSystemProperty(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        } catch (IOException unused) {
        }
        FileInputStream inputStream = null;
        String property;
        try {
            Properties props = new Properties();
            // A read error on build.prop returns "" at once, after the finally block closes the
            // stream.
            File buildFile = new File(Environment.getRootDirectory(), "build.prop");
            inputStream = new FileInputStream(buildFile);
            props.load(inputStream);
            property = props.getProperty(key, "");
        } catch (IOException e) {
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
        }
        if (property != null && !property.isEmpty()) {
            return property;
        }
        return "";
    }

    /**
     * Runs getprop for the key and returns only the first output line, or null when there is no
     * output. The reader is closed on every path. A Throwable while starting or reading is
     * rethrown after the close.
     */
    public static String getSystemProperty(String str) throws IOException {
        BufferedReader reader = null;
        String readLine;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + str);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            readLine = reader.readLine();
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException unused) {
                }
            }
            throw th;
        }
        if (readLine != null) {
            try {
                reader.close();
            } catch (IOException unused) {
            }
            return readLine;
        }
        try {
            reader.close();
        } catch (IOException unused) {
        }
        return null;
    }

    /**
     * Converts each key entry into a KeyInfo row with mapped status, shortened type and
     * prefix-type name, copies annotations and the primary id, then builds. An unrecognised status
     * throws IllegalStateException, and a GeneralSecurityException from build() is wrapped in one.
     */
    public static void buildKeysetProto(KeysetProto keyset) {
        Builder builder = new Builder(7);
        // A null entries list marks a builder that is already built. The builder here is fresh, so
        // these checks pass unless Builder(7) starts without a list.
        if (builder.entries == null) {
            throw new IllegalStateException("setAnnotations cannot be called after build()");
        }
        builder.annotations = keyset.annotations;
        Iterator iterator = keyset.entries.values().iterator();
        while (iterator.hasNext()) {
            for (KeyEntry keyEntry : (List<KeyEntry>) iterator.next()) {
                KeyStatus status = keyEntry.status;
                KeyStatusProto statusProto;
                switch (status) {
                    case ENABLED:
                        statusProto = KeyStatusProto.ENABLED;
                        break;
                    case DISABLED:
                        statusProto = KeyStatusProto.DISABLED;
                        break;
                    case DESTROYED:
                        statusProto = KeyStatusProto.DESTROYED;
                        break;
                    default:
                        throw new IllegalStateException("Unknown key status");
                }
                String str = keyEntry.keyType;
                // Strips the 34-char prefix. For example,
                // "type.googleapis.com/google.crypto.tink.AesGcmKey" becomes "tink.AesGcmKey".
                // Other type URLs are kept whole.
                if (str.startsWith("type.googleapis.com/google.crypto.")) {
                    str = str.substring(34);
                }
                String prefixType = keyEntry.outputPrefixType.name();
                ArrayList entries = (ArrayList) builder.entries;
                if (entries == null) {
                    throw new IllegalStateException("addEntry cannot be called after build()");
                }
                entries.add(new KeyInfo(statusProto, keyEntry.keyId, str, prefixType));
            }
        }
        // The primary id is set only when the keyset has a primary key.
        KeyEntry primaryKey = keyset.primaryKey;
        if (primaryKey != null) {
            if (builder.entries == null) {
                throw new IllegalStateException("setPrimaryKeyId cannot be called after build()");
            }
            builder.primaryKeyId = primaryKey.keyId;
        }
        try {
            builder.build();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A missing path does nothing, and a plain file is deleted directly. A directory whose listing
     * returns null is left in place.
     */
    public static void deleteRecursively(String str) {
        File file = new File(str);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
                return;
            }
            String[] list = file.list();
            if (list == null) {
                return;
            }
            for (String name : list) {
                if (name != null) {
                    String separator = File.separator;
                    // Avoids a doubled separator: "/a/" plus "b" gives "/a/b". Paths without a
                    // trailing separator are joined through TextJoiner.join.
                    if (str.endsWith(separator)) {
                        name = str.concat(name);
                    } else {
                        name = TextJoiner.join(str, separator, name);
                    }
                    File child = new File(name);
                    if (child.isFile()) {
                        child.delete();
                    }
                    if (child.isDirectory()) {
                        deleteRecursively(name);
                    }
                }
            }
            // The directory is deleted last because File.delete removes only empty directories. If
            // any child could not be removed, the directory stays.
            file.delete();
            return;
        }
    }

    /**
     * A null argument is ignored. Any Throwable from close, including Errors, is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * True for null, destroyed or finishing activities, so callers can skip UI work on them.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    // overwrites the file content before deleting it
    public static void markFileDeleted(File file) {
        // Opening the stream truncates the file. Only the single byte "1" is then written before
        // the delete below.
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file);
                fos.write("1".getBytes());
                fos.close();
            } catch (Exception e) {
                mq.d(e);
                // After a write failure the stream is closed, and execution still falls through to
                // the delete.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e2) {
                        mq.d(e2);
                    }
                }
            }
        } catch (Throwable th) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    mq.d(e);
                }
            }
            // A Throwable that is not an Exception is rethrown after closing, so the delete is
            // skipped.
            throw th;
        }
        file.delete();
    }

    /**
     * The switch must equal 1. It defaults to 0, which disables it when unset.
     */
    public static boolean isCleanSpaceEnabled(int i) {
        return d.d(i).d("clean_space_switch", 0) == 1;
    }

}
