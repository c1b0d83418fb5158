// Stand-in for the AppLog analytics SDK's event sender (renamed tracking.EventSender here; the SDK isn't served): the
// uploader, header config, session, time of the last failed send, and the handler that retries.
package tracking;

import android.os.Handler;

import org.json.JSONObject;

public class EventSender {
    public DefaultUploader uploader;
    public final Config config;
    public final Session session;
    /** When the last send failed, 0 after a success. */
    public long lastFailTime;
    /** Gets message 8 with the events of a failed send. */
    public final Handler handler;
    private final Reporter reporter;

    public EventSender(Config config, Session session, Handler handler, Reporter reporter) {
        this.config = config;
        this.session = session;
        this.handler = handler;
        this.reporter = reporter;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public static class Config {
        private final JSONObject header;

        public Config(JSONObject header) {
            this.header = header;
        }

        public JSONObject getHeader() {
            return header;
        }
    }

    public static class Session {
        public final String id;

        public Session(String id) {
            this.id = id;
        }
    }
}
