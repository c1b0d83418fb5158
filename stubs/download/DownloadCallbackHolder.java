// Stand-in for the Pangle download library's holder of a download's callback (package download): the callback only.
package download;

import com.ss.android.socialbase.downloader.c.e;

public class DownloadCallbackHolder {
    /** Gets the download events; none when null. */
    public e callback;
}
