// Stand-in for the ad SDK's metrics event (package common): the values the app reports.
package common;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class MetricsEvent {
    private final String category;
    private final String name;
    private final Object value;
    private final JSONObject extra;

    public MetricsEvent(String category, String name, Object value, JSONObject extra) {
        this.category = category;
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    public String getCategory() { return category; }
    public String getName() { return name; }
    public Object getValue() { return value; }

    /** Adds the extra fields to json. */
    public void fillExtra(JSONObject json) throws JSONException {
        for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
            String key = it.next();
            json.put(key, extra.get(key));
        }
    }
}
