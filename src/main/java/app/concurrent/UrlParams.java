/*
 * Builds request URLs, headers and bodies for log uploads. appendCommonParams gathers device,
 * screen, OS and network facts, plus values read from a JSON body (or from the instance header
 * when there is no body), and appends whichever are missing from the URL. When encryption is
 * enabled on the instance, encodeBody gzips and encrypts payloads and addTtInfo moves the query
 * into one encoded tt_info parameter. The static helpers add a random hex AES key and IV, and a
 * Content-Type that matches the body format.
 */
package app.concurrent;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;

import app.config.Priority;
import app.priority.PriorityList;

import com.bytedance.applog.encryptor.EncryptorUtil;
import com.bytedance.applog.store.kv.IKVStore;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import javax.crypto.KeyGenerator;

import org.json.JSONObject;

public final class UrlParams {
    public static final String[] encryptedParamNames;
    public static final String[] headerParamNames;
    /**
     * Each spec pairs a type with a body key and a query-parameter name, which may differ, as with
     * install_id and iid. appendCommonParams copies the specs in this order.
     */
    public static final AdListenerHolder[] paramSpecs;
    public final AppLogInstance config;
    /**
     * Read in addTtInfo: these four names stay in clear text in the URL, while the rest of the
     * query goes into tt_info.
     */
    public static final String[] ttInfoParamNames;

    static {
        AdListenerHolder[] specs = new AdListenerHolder[15];
        specs[0] = new AdListenerHolder(String.class, "aid", "aid");
        specs[1] = new AdListenerHolder(String.class, "google_aid", "google_aid");
        specs[2] = new AdListenerHolder(String.class, "carrier", "carrier");
        specs[3] = new AdListenerHolder(String.class, "mcc_mnc", "mcc_mnc");
        specs[4] = new AdListenerHolder(String.class, "sim_region", "sim_region");
        specs[5] = new AdListenerHolder(String.class, "device_id", "device_id");
        specs[6] = new AdListenerHolder(String.class, "bd_did", "bd_did");
        specs[7] = new AdListenerHolder(String.class, "install_id", "iid");
        specs[8] = new AdListenerHolder(String.class, "clientudid", "clientudid");
        specs[9] = new AdListenerHolder(String.class, "app_name", "app_name");
        specs[10] = new AdListenerHolder(String.class, "app_version", "version_name");
        specs[11] = new AdListenerHolder(Integer.class, "version_code", "version_code");
        specs[12] = new AdListenerHolder(Integer.class, "manifest_version_code", "manifest_version_code");
        specs[13] = new AdListenerHolder(Integer.class, "update_version_code", "update_version_code");
        specs[14] = new AdListenerHolder(Integer.class, "sdk_version_code", "sdk_version_code");
        paramSpecs = specs;
        encryptedParamNames = new String[]{"tt_data", "device_platform"};
        headerParamNames = new String[]{"aid", "version_code", "ab_version", "iid", "device_platform"};
        ttInfoParamNames = new String[]{"aid", "app_version", "tt_data", "device_id"};
    }

    public UrlParams(AppLogInstance config) {
        this.config = config;
    }

    /**
     * Does nothing unless encryption is on. If key generation fails or a put throws, the object is
     * left without key and iv, and no error is raised.
     */
    public static void putEncryptionKeys(AppLogInstance instance, JSONObject object) {
        if (instance.encryptEnabled) {
            String[] keyAndIv = generateKeyAndIv();
            if (keyAndIv != null) {
                try {
                    object.put("key", keyAndIv[0]);
                    object.put("iv", keyAndIv[1]);
                } catch (Throwable e) {
                }
            }
        }
    }

    public static void putContentType(HashMap map, AppLogInstance instance) {
        if (instance.getConfig() != null) {
            instance.getConfig().getClass();
        }
        // Chosen by the same encryptEnabled flag that makes encodeBody gzip and encrypt, so the
        // header matches the body format.
        String contentType = instance.encryptEnabled ? "application/octet-stream;tt-data=a" : "application/json; charset=utf-8";
        map.put("Content-Type", contentType);
    }

    /**
     * Returns a 32-character hex key and a 16-character hex IV. Returns null if a JCE call throws
     * or either length check fails.
     */
    public static String[] generateKeyAndIv() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            SecureRandom secureRandom = new SecureRandom();
            // A 128-bit key encodes to 16 bytes, which bytesToHex turns into 32 hex characters;
            // the 8-byte IV gives 16.
            keyGenerator.init(128, secureRandom);
            String key = bytesToHex(keyGenerator.generateKey().getEncoded());
            byte[] iv = new byte[8];
            secureRandom.nextBytes(iv);
            String ivHex = bytesToHex(iv);
            if (!TextUtils.isEmpty(key) && key.length() == 32 && !TextUtils.isEmpty(ivHex) && ivHex.length() == 16) {
                return new String[]{key, ivHex};
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Produces lowercase hex with two characters per byte; null or empty input yields an empty
     * string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        int i = 0;
        while (bytes != null && i < bytes.length) {
            // Masking with 255 maps negative bytes into 0–255, so byte -1 becomes 255 and then
            // "ff" rather than a sign-extended value.
            int b = bytes[i] & 255;
            String hexStr = Integer.toHexString(b);
            // Pads one-digit values so every byte takes two characters: 10 gives "a", which is
            // written as "0a".
            if (hexStr.length() == 1) {
                hex.append('0');
            }
            hex.append(hexStr);
            i++;
        }
        return hex.toString();
    }

    /**
     * With encryption on, the UTF-8 text is gzipped and the result is passed through EncryptorUtil
     * together with its length. Otherwise the plain UTF-8 bytes are returned. A failure while
     * writing is logged, and whatever bytes were written so far are used.
     */
    public byte[] encodeBody(String data) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
        GZIPOutputStream gzipStream = null;
        try {
            if (config.encryptEnabled) {
                gzipStream = new GZIPOutputStream(baos);
                gzipStream.write(data.getBytes("UTF-8"));
            } else {
                baos.write(data.getBytes("UTF-8"));
            }
        } catch (Throwable e) {
            config.logger.error(Collections.singletonList("EncryptUtils"), "Convert string to bytes failed", e);
        } finally {
            // The gzip stream is closed before toByteArray below, because closing flushes the
            // remaining compressed data and trailer into baos.
            DeviceUtils.closeSafely(gzipStream);
        }
        byte[] result = baos.toByteArray();
        if (config.encryptEnabled) {
            if (config.getConfig() != null) {
                config.getConfig().getClass();
            }
            result = EncryptorUtil.oOooOęoOooOၑę(result.length, result);
        }
        return result;
    }

    /**
     * Returns the URL unchanged when there is no context or the URL is empty. With a null priority
     * the URL is only rebuilt and nothing is added. Values come through getValueOrDefault, so a
     * null body reads them from the instance header instead.
     */
    public String appendCommonParams(JSONObject body, String url, Priority priority) {
        if (this.config.context != null && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Set<String> existingParams = uri.getQueryParameterNames();
            Uri.Builder builder = uri.buildUpon();
            HashMap paramsToAdd = new HashMap();
            Context context = this.config.context;
            if (context != null && priority != null) {
                paramsToAdd.put("_rticket", String.valueOf(System.currentTimeMillis()));
                paramsToAdd.put("device_platform", "android");
                paramsToAdd.put("ssmix", "a");
                
                // Resolution and dpi are cached in static DeviceUtils fields, so display metrics
                // are read only until a usable value is stored. Resolution is formatted as
                // width*height, for example 1080*2340.
                if (TextUtils.isEmpty(DeviceUtils.resolution)) {
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    int width = displayMetrics == null ? 0 : displayMetrics.widthPixels;
                    DisplayMetrics displayMetricsHeight = context.getResources().getDisplayMetrics();
                    int height = displayMetricsHeight == null ? 0 : displayMetricsHeight.heightPixels;
                    // A zero dimension leaves the cache empty, so the read is retried on the next
                    // call and no resolution parameter is sent.
                    if (width > 0 && height > 0) {
                        DeviceUtils.resolution = width + "*" + height;
                    }
                }
                String resolution = DeviceUtils.resolution;
                if (!TextUtils.isEmpty(resolution)) {
                    paramsToAdd.put("resolution", resolution);
                }
                
                // -1 marks dpi as not yet read; a stored value of 0 or less is kept but not sent.
                if (DeviceUtils.dpi == -1) {
                    DeviceUtils.dpi = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
                }
                int dpi = DeviceUtils.dpi;
                if (dpi > 0) {
                    paramsToAdd.put("dpi", String.valueOf(dpi));
                }
                
                paramsToAdd.put("device_type", Build.MODEL);
                paramsToAdd.put("device_brand", Build.BRAND);
                paramsToAdd.put("language", context.getResources().getConfiguration().locale.getLanguage());
                paramsToAdd.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
                
                String version = Build.VERSION.RELEASE;
                if (version != null && version.length() > 10) {
                    version = version.substring(0, 10);
                }
                paramsToAdd.put("os_version", version);
                
                String ac = NetworkUtils.getNetworkAccessType(context, false);
                if (!TextUtils.isEmpty(ac)) {
                    paramsToAdd.put("ac", ac);
                }
                
                for (int i = 0; i < paramSpecs.length; i++) {
                    AdListenerHolder spec = paramSpecs[i];
                    Object value = getValueOrDefault(body, 
                        (String) spec.sourceKey, null, (Class<?>) spec.type);
                    if (value != null) {
                        paramsToAdd.put((String) spec.paramKey, value.toString());
                    }
                }
                
                // tweaked_channel takes precedence over channel. Both default to an empty string,
                // so channel is sent only if one of them is non-empty.
                String tweakedChannel = (String) getValueOrDefault(body, "tweaked_channel", "", String.class);
                if (TextUtils.isEmpty(tweakedChannel)) {
                    tweakedChannel = (String) getValueOrDefault(body, "channel", "", String.class);
                }
                if (!TextUtils.isEmpty(tweakedChannel)) {
                    paramsToAdd.put("channel", tweakedChannel);
                }
                
                String cdid = (String) getValueOrDefault(body, "cdid", null, String.class);
                if (!TextUtils.isEmpty(cdid)) {
                    paramsToAdd.put("cdid", cdid);
                }
                
                // Install-started comes from the static flag, or from the stored
                // _install_started_v2 boolean when the flag is false.
                boolean hasInstalled = DeviceUtils.installStarted ? true : 
                        DeviceUtils.statsStore.get(context).getBoolean("_install_started_v2", false);
                List priorities = PriorityList.priorities;
                // At L0, mac_address and uuid are added only after install has started, while
                // aliyun_uuid and openudid are added regardless.
                if (priority == Priority.L0) {
                    if (hasInstalled) {
                        String mc = (String) getValueOrDefault(body, "mc", null, String.class);
                        String udid = (String) getValueOrDefault(body, "udid", null, String.class);
                        if (!TextUtils.isEmpty(mc)) {
                            paramsToAdd.put("mac_address", mc);
                        }
                        if (DeviceUtils.isMeaningfulString(udid)) {
                            paramsToAdd.put("uuid", udid);
                        }
                    }
                    String aliyunUuid = (String) getValueOrDefault(body, "aliyun_uuid", null, String.class);
                    if (!TextUtils.isEmpty(aliyunUuid)) {
                        paramsToAdd.put("aliyun_uuid", aliyunUuid);
                    }
                }
                
                String buildSerial = (String) getValueOrDefault(body, "build_serial", null, String.class);
                if (!TextUtils.isEmpty(buildSerial)) {
                    paramsToAdd.put("build_serial", buildSerial);
                }
                
                if (priority == Priority.L0) {
                    String openudid = (String) getValueOrDefault(body, "openudid", null, String.class);
                    if (!TextUtils.isEmpty(openudid)) {
                        paramsToAdd.put("openudid", openudid);
                    }
                }
            }
            
            // Parameters already present in the URL are not overwritten
            Iterator iterator = paramsToAdd.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // Empty values are dropped too, so no parameter is appended with an empty value.
                if (!existingParams.contains(key) && !TextUtils.isEmpty(value)) {
                    builder.appendQueryParameter(key, (String) entry.getValue());
                }
            }
            
            return builder.build().toString();
        }
        return url;
    }

    /**
     * With a null body, the value comes from the instance header through the device manager, and
     * is null rather than the default when getHeaderValue is blocked. With a body, the raw value
     * is cast to type; a missing key, a null type or a failed cast falls back to defaultValue.
     */
    public Object getValueOrDefault(JSONObject body, String key, String defaultValue, Class type) {
        Object value = null;
        AppLogInstance instance = this.config;
        if (body == null) {
            if (!instance.isApiBlocked("getHeaderValue")) {
                HeaderBuilder headerBuilder = instance.headerBuilder;
                value = headerBuilder.engine.deviceManager.getHeaderValue(headerBuilder.header, key, defaultValue, type);
            }
            return value;
        } else {
            Object rawValue = body.opt(key);
            if (rawValue != null && type != null) {
                try {
                    // Casting does not convert types. For example, a body holding version_code as
                    // the string "5" fails for Integer.class, logs error code 11 and yields the
                    // default.
                    value = type.cast(rawValue);
                } catch (Throwable e) {
                    instance.logger.errorWithCode(11, e, "Cast type failed.");
                }
            }
            return value != null ? value : defaultValue;
        }
    }

    /**
     * Acts only on a non-empty URL while encryption is enabled; otherwise the URL is returned as
     * is.
     */
    public String addTtInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            if (!this.config.encryptEnabled) {
                return url;
            } else {
                Uri uri = Uri.parse(url);
                String originalQuery = uri.getEncodedQuery();
                ArrayList<Pair> infoParams = new ArrayList<>();
                // Loops over all four ttInfoParamNames and keeps those with a non-empty value in
                // the query.
                for (int i = 0; i < 4; i++) {
                    String paramName = ttInfoParamNames[i];
                    String value = uri.getQueryParameter(paramName);
                    if (!TextUtils.isEmpty(value)) {
                        infoParams.add(new Pair(paramName, value));
                    }
                }
                Uri.Builder builder = uri.buildUpon();
                // Clearing removes every other parameter from the visible URL, including those
                // added by appendCommonParams.
                builder.clearQuery();
                for (Pair param : infoParams) {
                    builder.appendQueryParameter(param.first.toString(), param.second.toString());
                }
                // The full original query is carried encrypted in tt_info
                byte[] encryptedQuery = encodeBody(originalQuery);
                // Flag 8 is Base64.URL_SAFE, so the output avoids + and / and can sit in a query
                // value. Encryption is on in this branch, so encodeBody has gzipped and encrypted
                // the query.
                byte[] encoded = Base64.encode(encryptedQuery, 8);
                builder.appendQueryParameter("tt_info", new String(encoded));
                return builder.build().toString();
            }
        }
    }
}
