// Stand-in for the ad SDK download library's per-model download handler (package download): the one call.
package download;

public interface IDownloadHandler {
    void dismissDialog(boolean confirmed, boolean startDownload);
}
