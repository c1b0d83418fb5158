package app.concurrent;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds three values. Parameter specs read them as type, sourceKey and paramKey; the request
 * client reads the first two as appLog and encoder.
 */
public final class AdListenerHolder {
    public final Object type;
    public final Object sourceKey;
    public final Object paramKey;

    public AdListenerHolder(Object type, Object sourceKey, Object paramKey) {
        this.type = type;
        this.sourceKey = sourceKey;
        this.paramKey = paramKey;
    }

    public Object getAppLog() {
        return type;
    }

    public Object getEncoder() {
        return sourceKey;
    }

    /** The response headers, the first value of each (the status line, with no name, left out). */
    public static JSONObject headersToJson(HttpURLConnection connection) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().isEmpty()) {
                try {
                    json.put(entry.getKey(), entry.getValue().get(0));
                } catch (JSONException e) {
                    // a key JSON cannot take: left out
                }
            }
        }
        return json;
    }
}
