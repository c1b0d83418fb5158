// Stand-in for the ad SDK's event reporter (also named reporting.EventReporter and app.event.EventReporter): it logs
// events and keeps the last messages in a buffer of the given size.
package event;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class EventReporter {
    private static final String TAG = "EventReporter";
    private final int capacity;
    private final ArrayDeque<String> messages = new ArrayDeque<>();

    public EventReporter(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void report(boolean isError, String message) {
        if (messages.size() >= capacity) {
            messages.removeFirst();
        }
        messages.addLast(message);
        if (isError) {
            Log.e(TAG, message);
        } else {
            Log.i(TAG, message);
        }
    }

    public void logMessage(String message) {
        report(false, message);
    }

    public void logError(Throwable t, String where) {
        report(true, where + ": " + t);
    }

    /** The buffered messages, oldest first. */
    public synchronized List<String> getMessages() {
        return new ArrayList<>(messages);
    }

    public static void reportEvent(Object tag, String event, JSONObject params, app.download.core.DownloadInfo info) {
        Log.i(TAG, event + " " + params + (info == null ? "" : " id=" + info.id));
    }

    /** Logs an ad download model's event. */
    public static void report(Object tag, String event, JSONObject params, model.NativeDownloadModel model) {
        Log.i(TAG, event + " " + params + (model == null ? "" : " id=" + model.id));
    }
}
