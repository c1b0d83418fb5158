package app.log;

/**
 * One log line: tag, level, thread, message and throwable, with the time it was made. The same thing
 * as the counter state that AdListenerAdapter(7) starts at level 1, value 0 and the current time.
 */
public class LogRecord {
    /** The settings the log records share. */
    public static LogConfig sConfig;
    public String tag;
    public int level;
    public int value;
    public long timestamp;
    public String threadName;
    public String message;
    public Throwable throwable;

    public String getMessage() {
        return message;
    }
}
