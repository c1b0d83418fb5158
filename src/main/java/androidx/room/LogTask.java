/*
 * Runnable with three jobs chosen by mode. Modes 0 and 1 forward an event code and its arguments
 * to static methods of QueryInterceptorDatabase, as an Object array or as a List. Any other mode
 * appends an event record to a text file in the app's external cache directory. The owner and
 * params fields are loosely typed and cast per mode, so the caller must pair each mode with
 * matching objects.
 */
package androidx.room;

import android.content.Context;
import android.util.Log;

import logfiles.LogFileNames;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LogTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final String eventCode;
    public final Object params;

    public LogTask(int mode, String eventCode, Object owner, Object params) {
        this.mode = mode;
        this.owner = owner;
        this.eventCode = eventCode;
        this.params = params;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object params = this.params;
        String eventCode = this.eventCode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                // 直接调用静态方法
                QueryInterceptorDatabase.oOOooşoOOooವş((QueryInterceptorDatabase) owner, eventCode, (Object[]) params);
                return;
            case 1:
                // 直接调用静态方法
                QueryInterceptorDatabase.O00ooťO00ooӂť((QueryInterceptorDatabase) owner, eventCode, (List) params);
                return;
            default:
                EventLogHolder.Host host = (EventLogHolder.Host) owner;
                Map map = (Map) params;
                Context context = host.context;
                // Without a Context there is no cache directory to write to, so the event is
                // dropped silently.
                if (context == null) {
                    return;
                }

                File file = new File(context.getExternalCacheDir() + File.separator + LogFileNames.eventFileName);
                File parentFile = file.getParentFile();
                // Missing parent directories are created first; if mkdirs fails, the event is
                // dropped.
                if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                    return;
                }

                if (!file.exists()) {
                    try {
                        if (!file.createNewFile()) {
                            return;
                        }
                    } catch (IOException e) {
                        android.util.Log.e("FileUtils", "Error creating new file", e);
                        return;
                    }
                }

                // The size cap works in whole megabytes. Because of integer division, a 10.9 MB
                // file gives 10 and still accepts writes. Appending stops only once the length
                // reaches 11 × 1048576 bytes.
                long j = 1048576;
                if (file.length() / j > 10) {
                    android.util.Log.e("FileUtils", "File size is larger than 10MB");
                    return;
                }

                FileOutputStream fos = null;
                OutputStreamWriter osw = null;
                try {
                    // The true flag opens the file in append mode, so each event lands after the
                    // earlier records instead of replacing them.
                    fos = new FileOutputStream(file, true);
                    osw = new OutputStreamWriter(fos);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Event code: ").append(eventCode).append("\n");
                    sb.append("Params: ").append("\n");
                    // Each entry becomes a "key: value" line. A non-String key or value would
                    // raise ClassCastException here, which the IOException handler does not catch.
                    for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) map.entrySet()) {
                        sb.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
                    }
                    // A blank line separates one event record from the next.
                    sb.append("\n");
                    osw.write(sb.toString());
                    osw.flush();
                } catch (IOException e) {
                    android.util.Log.e("FileUtils", "Error appending event to file", e);
                } finally {
                    // Closing the writer also closes the FileOutputStream it wraps.
                    if (osw != null) {
                        try {
                            osw.close();
                        } catch (IOException e) {
                            Log.e("FileUtils", "Error closing OutputStreamWriter", e);
                        }
                    }
                }
                return;
        }
    }
}
