// Stand-in for the Pangle download library's notification-action service (the library isn't served): remembers the
// ids of the downloads whose notification action it was handed.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.c.s;
import com.ss.android.socialbase.downloader.h.b;

import downloadaction.DownloadActionHandler;

import java.util.ArrayList;
import java.util.List;

public class DownloadHandlerService {
    public static final List<Integer> handled = new ArrayList<>();

    /** Handles the notification action of that download. */
    public static void oOooOęoOooOၑę(Context context, b info, DownloadActionHandler handler, s listener) {
        handled.add(info.h());
    }
}
