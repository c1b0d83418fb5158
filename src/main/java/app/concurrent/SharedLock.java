package app.concurrent;

/** A plain object to synchronize on. */
public final class SharedLock {
}
