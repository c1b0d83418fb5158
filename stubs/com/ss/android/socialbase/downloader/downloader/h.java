// Stand-in for the Pangle download library's download manager (obfuscated name h; the library isn't served): keeps the
// known downloads in memory.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.c.s;
import com.ss.android.socialbase.downloader.h.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h {
    private static final h INSTANCE = new h();
    public final List<b> downloads = new ArrayList<>();
    /** The notification listener of each download id. */
    public final Map<Integer, s> listeners = new HashMap<>();

    public static h hc(Context context) {
        return INSTANCE;
    }

    /** Downloads of that MIME type. */
    public List<b> hc(String mimeType) {
        List<b> found = new ArrayList<>();
        for (b info : downloads) {
            if (mimeType.equals(info.mimeType)) {
                found.add(info);
            }
        }
        return found;
    }

    /** Finished downloads (status -3) of that MIME type. */
    public List<b> b(String mimeType) {
        List<b> found = hc(mimeType);
        found.removeIf(info -> info.status != -3);
        return found;
    }

    /** Forgets the download with that id. */
    public void tc(int id) {
        downloads.removeIf(info -> info.id == id);
    }

    /** The download with that id, or null. */
    public b gb(Integer id) {
        for (b info : downloads) {
            if (info.id == id) {
                return info;
            }
        }
        return null;
    }

    /** The notification listener of the download with that id, or null. */
    public s tt(int id) {
        return listeners.get(id);
    }
}
