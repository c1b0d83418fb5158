package app.concurrent;

/** Decides whether an AppLog instance may take an event. */
public interface EventFilter {
    boolean isAllowed(AppLogInstance instance);
}
