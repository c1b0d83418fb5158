// Stand-in for the Pangle download library's download-notification manager (obfuscated name hc; the library isn't served): the ids of the
// notifications shown, in memory.
package com.ss.android.socialbase.downloader.notification;

import java.util.HashSet;
import java.util.Set;

public class hc {
    private static final hc INSTANCE = new hc();
    public final Set<Integer> shown = new HashSet<>();

    public static hc d() {
        return INSTANCE;
    }

    /** Cancels the notification of that download id. */
    public void an(int id) {
        shown.remove(id);
    }
}
