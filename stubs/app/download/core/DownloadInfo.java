// Stand-in for the ad SDK download library's record of one market/download launch (also named download.DownloadInfo).
package app.download.core;

import app.download.model.LaunchParams;
import app.download.model.ResultCallback;
import data.OpenResult;

public class DownloadInfo {
    public final long id;
    public final LaunchParams params;
    public final OpenResult openResult;
    public final ResultCallback callback;

    public DownloadInfo(long id, LaunchParams params, OpenResult openResult, ResultCallback callback) {
        this.id = id;
        this.params = params;
        this.openResult = openResult;
        this.callback = callback;
    }
}
