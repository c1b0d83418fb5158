// Stand-in for the AppLog analytics SDK's logger implementation (renamed logging.AppLogger in this app), which no
// package registry here serves: only the members this app calls.
package logging;

import android.util.Log;

import java.util.List;

/** The SDK's logger, writing to the Android log under the tag "AppLog". */
public class AppLogger implements LogProvider {
    static final AppLogger INSTANCE = new AppLogger();
    private static final String TAG = "AppLog";

    public static LogProvider get() {
        return INSTANCE;
    }

    public static LogProvider getInstance() {
        return INSTANCE;
    }

    /** A debug message. */
    public void log(int category, List<?> tags, String msg, Object[] args) {
        log(category, Log.DEBUG, tags, null, msg, args);
    }

    /** An error message with its cause. */
    public void log(List<?> tags, String msg, Throwable throwable, Object[] args) {
        log(0, Log.ERROR, tags, throwable, msg, args);
    }

    public void error(List<?> tags, String msg, Throwable throwable, Object... args) {
        log(0, Log.ERROR, tags, throwable, msg, args);
    }

    /** Debug, info and error messages under the names the SDK's device-id parts call. */
    public void debug(int category, List<?> tags, String msg, Object... args) {
        log(category, Log.DEBUG, tags, null, msg, args);
    }

    public void warn(int category, List<?> tags, String msg, Object... args) {
        log(category, Log.WARN, tags, null, msg, args);
    }

    public void error(int category, Throwable throwable, String msg, Object[] args) {
        log(category, Log.ERROR, null, throwable, msg, args);
    }

    public void error(int category, List<?> tags, String msg, Object... args) {
        log(category, Log.ERROR, tags, null, msg, args);
    }

    public void errorWithCause(int category, Throwable throwable, String msg) {
        log(category, Log.ERROR, null, throwable, msg, null);
    }

    public void errorWithCode(int category, Throwable throwable, String msg) {
        log(category, Log.ERROR, null, throwable, msg, null);
    }

    public void exception(List<?> tags, String msg, Throwable throwable) {
        log(0, Log.ERROR, tags, throwable, msg, null);
    }

    public void d(String msg, Object[] args) {
        log(0, Log.DEBUG, null, null, msg, args);
    }

    public void i(String msg, Object[] args) {
        log(0, Log.INFO, null, null, msg, args);
    }

    public void e(int category, Throwable throwable, String msg, Object[] args) {
        error(category, throwable, msg, args);
    }

    @Override
    public void log(int category, int level, List<?> tags, Throwable throwable, String msg, Object[] args) {
        StringBuilder text = new StringBuilder();
        text.append('[').append(category).append(']');
        if (tags != null && !tags.isEmpty()) {
            text.append(tags);
        }
        text.append(' ').append(format(msg, args));
        if (throwable != null) {
            text.append('\n').append(Log.getStackTraceString(throwable));
        }
        int priority = Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level));
        Log.println(priority, TAG, text.toString());
    }

    /** Replaces each "{}" in msg by the next argument; extra placeholders stay as they are. */
    static String format(String msg, Object[] args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        StringBuilder out = new StringBuilder();
        int from = 0;
        int used = 0;
        int at;
        while (used < args.length && (at = msg.indexOf("{}", from)) >= 0) {
            out.append(msg, from, at).append(args[used++]);
            from = at + 2;
        }
        return out.append(msg.substring(from)).toString();
    }
}
