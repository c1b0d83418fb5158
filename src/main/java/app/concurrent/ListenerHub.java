package app.concurrent;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Relays each lifecycle call to every hub in the set; copy-on-write iteration tolerates changes
 * during a call.
 */
public final class ListenerHub {
    public final CopyOnWriteArraySet listeners;

    public final void notifyForeground() {
        for (ListenerHub listener : (CopyOnWriteArraySet<ListenerHub>) listeners) {
            listener.notifyForeground();
        }
    }

    public final void notifyBackground() {
        for (ListenerHub listener : (CopyOnWriteArraySet<ListenerHub>) listeners) {
            listener.notifyBackground();
        }
    }

    public final void notifyStart() {
        for (ListenerHub listener : (CopyOnWriteArraySet<ListenerHub>) listeners) {
            listener.notifyStart();
        }
    }

    public final void notifyStop() {
        for (ListenerHub listener : (CopyOnWriteArraySet<ListenerHub>) listeners) {
            listener.notifyStop();
        }
    }

    public ListenerHub() {
        this.listeners = new CopyOnWriteArraySet();
    }
}
