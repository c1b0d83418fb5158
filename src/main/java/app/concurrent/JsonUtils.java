package app.concurrent;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** JSON helpers bound to a context. */
public final class JsonUtils {
    public final Context context;

    public JsonUtils(Context context) {
        this.context = context;
    }

    /** Puts a value that is not null. */
    public static void putString(Map<String, Object> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /** Puts a value that is not null, ignoring a JSON failure. */
    public static void put(JSONObject json, String key, Object value) {
        if (value == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
