// Stand-in for the ad SDK download library's holder of the one DownloadManager (also named download.DownloadManagerHolder).
package app.download.core;

import com.ss.android.socialbase.downloader.h.b;

import model.NativeDownloadModel;
import store.RecordStores;

public class DownloadManagerHolder {
    public static final DownloadManager manager = new DownloadManager();
    public static final DownloadManagerHolder INSTANCE = new DownloadManagerHolder();

    /** The launch registered under this id; null when no params are registered. */
    public DownloadInfo getDownloadInfo(long id) {
        if (!manager.paramsById.containsKey(id)) {
            return null;
        }
        return new DownloadInfo(id, manager.paramsById.get(id), manager.resultsById.get(id), manager.callbacksById.get(id));
    }

    /** The ad download model of a download: the first stored model with its download id; null when there is none. */
    public NativeDownloadModel findModel(b info) {
        for (Object record : RecordStores.instance.records.values()) {
            if (record instanceof NativeDownloadModel && ((NativeDownloadModel) record).downloadId == info.h()) {
                return (NativeDownloadModel) record;
            }
        }
        return null;
    }
}
