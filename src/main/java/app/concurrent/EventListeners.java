/*
 * One listener interface with three callbacks: event names, event parameters (which may throw
 * JSONException), and a finished JSON event.
 */
package app.concurrent;

import org.json.JSONException;
import org.json.JSONObject;

/** The AppLog event callbacks. */
public final class EventListeners {
    public interface EventListener {
        void onEventNames(String tag, String category, String label);

        void onEventParams(boolean param, String tag, String category, String label, String value, String detail, String extra) throws JSONException;

        void onEvent(boolean param, JSONObject event);
    }
}
