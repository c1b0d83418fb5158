// Stand-in for the Pangle download library's download-notification click handler (obfuscated name ba; the library isn't served).
package com.ss.android.socialbase.downloader.c;

import com.ss.android.socialbase.downloader.h.b;

public interface ba {
    /** The notification of a finished download was tapped; true when handled. */
    boolean b(b info);

    boolean hc(b info);

    /** The notification was removed; true when handled. */
    boolean d(b info);
}
