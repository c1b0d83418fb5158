/*
 * Gives many lifecycle listeners the single entry point of one LifecycleListener. Foreground,
 * background, start and stop calls each loop over the public set and forward the call to every
 * member.
 */
package app.concurrent;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Relays each lifecycle call to every listener in the set; copy-on-write iteration tolerates changes
 * during a call.
 */
public final class ListenerHub implements LifecycleListener {
    /**
     * Public and mutable, so registration means adding to this set directly; the set holds each
     * listener only once.
     */
    public final CopyOnWriteArraySet<LifecycleListener> listeners;

    public final void notifyForeground() {
        for (LifecycleListener listener : listeners) {
            // An unchecked exception thrown by one listener propagates out and skips the remaining
            // listeners for this call.
            listener.notifyForeground();
        }
    }

    public final void notifyBackground() {
        for (LifecycleListener listener : listeners) {
            listener.notifyBackground();
        }
    }

    public final void notifyStart() {
        for (LifecycleListener listener : listeners) {
            listener.notifyStart();
        }
    }

    public final void notifyStop() {
        for (LifecycleListener listener : listeners) {
            listener.notifyStop();
        }
    }

    public ListenerHub() {
        this.listeners = new CopyOnWriteArraySet<>();
    }
}
