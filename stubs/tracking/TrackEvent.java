// Stand-in for the AppLog analytics SDK's custom event (renamed tracking.TrackEvent here; the SDK isn't served): a named
// event with its parameters.
package tracking;

import app.concurrent.BaseEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEvent extends BaseEvent {
    public final String name;
    public final JSONObject params;
    public final long time = System.currentTimeMillis();
    public String sessionId;

    public TrackEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("event", name).put("params", params).put("local_time_ms", time)
                .put("session_id", sessionId);
    }
}
