package com.app.splash.repo;

import java.util.LinkedHashMap;

import com.jalrotia.uollq.splash.model.HotSearchResponse;
import NavigationModel.Platform;

public final class TimedCache {

    public static volatile TimedCache instance;

    public static final TimedCacheCompanion Companion = new TimedCacheCompanion();

    // 30 minutes in milliseconds
    public final long expireMillis = 1800000;

    /**
     * LinkedHashMap keeps entries in insertion order for iteration.
     */
    public final LinkedHashMap<Platform, HotSearchResponse> cache = new LinkedHashMap<>();

    /** The hot-search cache of the whole app. */
    public static TimedCache getInstance() {
        TimedCache cache = instance;
        if (cache == null) {
            synchronized (TimedCache.class) {
                cache = instance;
                if (cache == null) {
                    cache = new TimedCache();
                    instance = cache;
                }
            }
        }
        return cache;
    }

    /** The platform's list, or null when none is cached, it is empty or it is older than expireMillis. */
    public synchronized HotSearchResponse get(Platform platform) {
        HotSearchResponse response = cache.get(platform);
        if (response == null || response.getItems().isEmpty()
                || System.currentTimeMillis() - response.getTimestamp() > expireMillis) {
            cache.remove(platform);
            return null;
        }
        return response;
    }

    public synchronized void put(Platform platform, HotSearchResponse response) {
        cache.put(platform, response);
    }
}
