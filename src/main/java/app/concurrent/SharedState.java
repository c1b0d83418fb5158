/*
 * Holds one static SharedLock and one untyped ConcurrentHashMap that all code reaches through the
 * class, with no instance.
 */
package app.concurrent;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedState {
    public static final SharedLock sharedLock = new SharedLock();
    public static final ConcurrentHashMap sharedCache = new ConcurrentHashMap();
}
