// Stand-in for the download SDK's ad download model (package model): the download record (record.RecordExtra) with the
// fields the app stores and reads (DispatchRunnable's case 17, AdListenerAdapter's applink click).
package model;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import record.RecordExtra;

public class NativeDownloadModel extends RecordExtra {
    public long id;
    public long extValue;
    public String logExtra;
    public int downloadStatus;
    public String packageName;
    public boolean isAd;
    public long timeStamp;
    public JSONObject extras;
    public int versionCode;
    public String versionName;
    public boolean isV3Event;
    public int scene;
    public String eventTag;
    public String eventRefer;
    public String downloadUrl;
    public boolean enableBackDialog;
    public final AtomicBoolean hasSendInstallFinish = new AtomicBoolean();
    public final AtomicBoolean hasSendDownloadFailedFinally = new AtomicBoolean();
    public final AtomicBoolean hasDoRebootMarketInstallFinishCheck = new AtomicBoolean();
    public int lastFailedErrCode;
    public String lastFailedErrMsg;
    public int linkMode;
    public int downloadMode;
    public int modelType;
    public String appName;
    public String appIcon;
    public int downloadFailedTimes;
    public long recentDownloadResumeTime;
    public int clickPauseTimes;
    public long jumpInstallTime;
    public long cancelInstallTime;
    public int lastFailedResumeCount;
    public boolean isUpdateDownload;
    public int downloadFinishReason;
    public int installAfterCleanSpace;
    public int funnelType;
    public String webUrl;
    public boolean enableShowComplianceDialog;
    public boolean isAutoDownloadOnCardShow;
    public boolean enableNewActivity;
    public boolean enablePause;
    public boolean enableAh;
    public boolean enableAm;
    public Boolean intentJumpBrowserSuccess;
    public String taskKey;
    public Long marketInstallFinishCheckStartTimestamp;
    public Long downloadPauseTimestamp;
    public Long downloadFinishTimestamp;
}
