package app.concurrent;

/** Told when a device parameter is cleared. */
public interface AccountCacheHelper {
    void onParamCleared(String name);
}
