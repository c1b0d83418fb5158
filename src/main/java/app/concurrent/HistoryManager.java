package app.concurrent;

/** Reports an AppLog failure to the instance's monitor. */
public interface HistoryManager {
    void reportFailure(AppLogInstance instance);
}
