package app.concurrent;

/** What a ListenerHub relays to: a lifecycle listener, or another hub. */
public interface LifecycleListener {
    void notifyForeground();

    void notifyBackground();

    void notifyStart();

    void notifyStop();
}
