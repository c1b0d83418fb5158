// Stand-in for the AppLog analytics SDK's upload batch (renamed tracking.EventPack here; the SDK isn't served): the
// header, the session and the events, serialised as one JSON object.
package tracking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class EventPack {
    public JSONObject header;
    public String sessionId;
    public List<TrackEvent> events;
    public byte[] data;

    /** Gives the events that have no session this pack's session. */
    public void prepareEvents() {
        for (TrackEvent event : events) {
            if (event.sessionId == null) {
                event.sessionId = sessionId;
            }
        }
    }

    /** Puts the session id into the header. */
    public void fillHeader() {
        try {
            header.put("session_id", sessionId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"header": header, "event_v3": [events]} as UTF-8. */
    public byte[] serialize() {
        try {
            JSONArray array = new JSONArray();
            for (TrackEvent event : events) {
                array.put(event.toJson());
            }
            return new JSONObject().put("header", header).put("event_v3", array).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
