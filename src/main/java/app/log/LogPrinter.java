package app.log;

/** Writes a log record somewhere (ConsoleLogger: to android.util.Log). */
public interface LogPrinter {
    void printLog(LogRecord logRecord);
}
