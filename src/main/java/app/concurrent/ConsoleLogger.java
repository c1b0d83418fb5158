/*
 * Prints log records to the Android log under one fixed tag, choosing the priority from each
 * record's level. It also logs one startup record when it is constructed.
 */
package app.concurrent;

import android.util.Log;

import meltaDex.AdListenerAdapter;
import app.log.LogConfig;
import app.log.LogPrinter;
import app.log.LogRecord;

public final class ConsoleLogger implements LogPrinter {

    public ConsoleLogger(AppLogInstance appLogInstance) {
        LogConfig config = LogRecord.sConfig;
        // The record is reached through the adapter's target field, which is cast to LogRecord
        // each time a field is set.
        AdListenerAdapter adapter = new AdListenerAdapter(7);
        ((LogRecord) adapter.mTarget).tag = appLogInstance.appName;
        ((LogRecord) adapter.mTarget).level = 1;
        ((LogRecord) adapter.mTarget).threadName = Thread.currentThread().getName();
        ((LogRecord) adapter.mTarget).message = new StringBuilder("Console logger debug is:").append(false).toString();
        // Level 1 matches no case in printLog, so this startup message goes out at debug priority.
        printLog((LogRecord) adapter.mTarget);
    }

    @Override
    public final void printLog(LogRecord logRecord) {

        switch (logRecord.level) {
            case 2:

                Log.i("AppLog", logRecord.getMessage());

                break;
            case 3:

                Log.w("AppLog", logRecord.getMessage(), logRecord.throwable);

                break;
            case 4:
            case 5:
                Log.e("AppLog", logRecord.getMessage(), logRecord.throwable);

                break;
            default:

                Log.d("AppLog", logRecord.getMessage());
        }
    }
}
