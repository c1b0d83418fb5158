package logfiles;

/** Names of the app's log files (in the external cache folder). */
public final class LogFileNames {
    public static String eventFileName = "event_log.txt";
}
