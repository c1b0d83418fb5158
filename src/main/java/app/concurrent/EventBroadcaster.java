/*
 * Fans out each event callback to every registered listener, so that many listeners can sit behind
 * one EventListener. Callers add and remove listeners directly on the public set. Each of the
 * three callbacks loops over that set in iteration order and passes its arguments on unchanged.
 */
package app.concurrent;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventBroadcaster implements EventListeners.EventListener {
    /**
     * Copy-on-write set, so listeners can be added or removed while a broadcast is looping,
     * without a ConcurrentModificationException; duplicates are ignored.
     */
    public final CopyOnWriteArraySet<EventListeners.EventListener> listeners;

    @Override
    public final void onEventNames(String tag, String category, String label) {
        for (EventListeners.EventListener listener : listeners) {
            listener.onEventNames(tag, category, label);
        }
    }

    @Override
    public final void onEventParams(boolean param, String tag, String category, String label, String value, String detail, String extra) throws JSONException {
        for (EventListeners.EventListener listener : listeners) {
            listener.onEventParams(param, tag, category, label, value, detail, extra);
        }
    }

    @Override
    public final void onEvent(boolean param, JSONObject event) {
        for (EventListeners.EventListener listener : listeners) {
            listener.onEvent(param, event);
        }
    }

    public EventBroadcaster() {
        this.listeners = new CopyOnWriteArraySet<>();
    }
}
