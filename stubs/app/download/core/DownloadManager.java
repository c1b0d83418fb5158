// Stand-in for the ad SDK download library's registry of launch params, results and callbacks by download id.
package app.download.core;

import app.download.model.LaunchParams;
import app.download.model.ResultCallback;
import data.OpenResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    public final Map<Long, LaunchParams> paramsById = new ConcurrentHashMap<>();
    public final Map<Long, OpenResult> resultsById = new ConcurrentHashMap<>();
    public final Map<Long, ResultCallback> callbacksById = new ConcurrentHashMap<>();
}
