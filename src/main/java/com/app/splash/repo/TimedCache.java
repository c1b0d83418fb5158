package com.app.splash.repo;

import java.util.LinkedHashMap;

public final class TimedCache {

    public static volatile TimedCache instance;

    public static final TimedCacheCompanion Companion = new TimedCacheCompanion();

    // 30 minutes in milliseconds
    public final long expireMillis = 1800000;

    /**
     * LinkedHashMap keeps entries in insertion order for iteration.
     */
    public final LinkedHashMap cache = new LinkedHashMap();
}
