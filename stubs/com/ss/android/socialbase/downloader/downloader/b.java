// Stand-in for the Pangle download library's global holder (obfuscated name b; the library isn't served): only the member called.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import ad.callback.AppConfigHolder;

public class b {
    /** The library's application context. */
    public static Context tr() {
        return AppConfigHolder.getContext();
    }
}
