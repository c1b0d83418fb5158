// Stand-in for the Pangle download library's download-callback interceptor (obfuscated name e; the library isn't
// served): the one call.
package com.ss.android.socialbase.downloader.c;

import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.u.d;

public interface e {
    void d(b task, d detail, int code);
}
