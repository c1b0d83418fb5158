package app.log;

/** The settings shared by the log records (LogRecord.sConfig); the printers read none of them yet. */
public class LogConfig {
}
