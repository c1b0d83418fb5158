// Stand-in for the Pangle download library's download settings (obfuscated name d; the library isn't served): a JSON
// object of settings, one global set shared by every download.
package com.ss.android.socialbase.downloader.uo;

import org.json.JSONArray;
import org.json.JSONObject;

public class d {
    private static final d GLOBAL = new d(new JSONObject());
    public final JSONObject json;

    private d(JSONObject json) {
        this.json = json;
    }

    /** The global settings. */
    public static d b() {
        return GLOBAL;
    }

    /** The settings of a download. */
    public static d d(int downloadId) {
        return GLOBAL;
    }

    /** Settings read from json; null gives the global ones. */
    public static d d(JSONObject json) {
        return json == null ? GLOBAL : new d(json);
    }

    public int d(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public int hc(String key) {
        return json.optInt(key);
    }

    public JSONArray u(String key) {
        return json.optJSONArray(key);
    }
}
