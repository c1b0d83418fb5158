// Stand-in for the AppLog analytics SDK's logger interface (renamed logging.LogProvider in this app), which no
// package registry here serves: only the members this app calls.
package logging;

import java.util.List;

/** The SDK's logger: one entry point taking category, Android log level, tags, error, message and arguments. */
public interface LogProvider {
    static AppLogger getLogger() {
        return AppLogger.INSTANCE;
    }

    /**
     * Writes one message. level is an android.util.Log priority (2 verbose .. 7 assert); each "{}" in msg is
     * replaced by the next of args.
     */
    void log(int category, int level, List<?> tags, Throwable throwable, String msg, Object[] args);
}
