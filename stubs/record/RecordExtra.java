// Stand-in for the download SDK's ad download record (package record): a mirivik.Record with the click and patch
// fields the app reads; the other getters give nothing.
package record;

import java.util.List;

import data.DataSource;
import data.Failure;
import data.OpenResult;
import mirivik.Record;

import org.json.JSONObject;

/**
 * Keeps a download record's fields public; getDownloadId, getSettings and getAuthor return
 * downloadId, settings and openUrl, and every other getter returns a fixed false, null or zero.
 */
public class RecordExtra implements Record {
    public int downloadId;
    public long clickDownloadTime;
    public long clickDownloadSize;
    public boolean isPatchApplyHandled;
    public String originMimeType;
    /** The ad's open url. */
    public String openUrl;
    public JSONObject settings;

    @Override public int getDownloadId() { return downloadId; }
    @Override public boolean isActive() { return false; }
    @Override public String getAuthor() { return openUrl; }
    @Override public JSONObject getSettings() { return settings; }
    @Override public boolean isFlagged() { return false; }
    @Override public String getCode() { return null; }
    @Override public JSONObject getCallback() { return null; }
    @Override public String getDescription() { return null; }
    @Override public OpenResult getDetails() { return null; }
    @Override public Object getExtra() { return null; }
    @Override public int getBatchSize() { return 0; }
    @Override public JSONObject getHeader() { return null; }
    @Override public long getTimestamp() { return 0; }
    @Override public int getPriority() { return 0; }
    @Override public List getItems() { return null; }
    @Override public JSONObject getMeta() { return null; }
    @Override public long getSize() { return 0; }
    @Override public int getRetryCount() { return 0; }
    @Override public Failure getFailure() { return null; }
    @Override public String getTitle() { return null; }
    @Override public String getTag() { return null; }
    @Override public String getUrl() { return null; }
    @Override public boolean isOpen() { return false; }
    @Override public DataSource getSource() { return null; }
    @Override public boolean isEnabled() { return false; }
}
