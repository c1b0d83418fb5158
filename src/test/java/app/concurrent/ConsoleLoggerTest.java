package app.concurrent;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import app.log.LogRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsoleLoggerTest {
    @Test
    public void levelsPickTheLogPriority() {
        AppLogInstance instance = new AppLogInstance();
        instance.appName = "demo";
        ConsoleLogger logger = new ConsoleLogger(instance);
        LogRecord record = new LogRecord();
        record.throwable = new IllegalStateException("boom");
        for (int level = 2; level <= 5; level++) {
            record.level = level;
            record.message = "level " + level;
            logger.printLog(record);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppLog");
        assertEquals("Console logger debug is:false", logs.get(0).msg);
        int[] priorities = {Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ERROR};
        for (int i = 0; i < priorities.length; i++) {
            assertEquals(priorities[i], logs.get(i).type);
        }
        assertEquals(null, logs.get(1).throwable);
        assertEquals("boom", logs.get(2).throwable.getMessage());
    }
}
