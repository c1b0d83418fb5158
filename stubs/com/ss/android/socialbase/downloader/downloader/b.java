// Stand-in for the Pangle download library's global holder (obfuscated name b; the library isn't served): only the member called.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ad.callback.AppConfigHolder;

public class b {
    /** The library's application context. */
    public static Context tr() {
        return AppConfigHolder.getContext();
    }

    private static ExecutorService executor;

    /** The library's background executor, one thread. */
    public static synchronized ExecutorService mk() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
