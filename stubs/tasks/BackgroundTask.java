// Stand-in for the image viewer's background task (package tasks): role 10 saves an image file into the app's Pictures folder.
package tasks;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class BackgroundTask implements Runnable {
    public final int type;
    public final Object target;
    public final Context context;
    public final Object item;

    public BackgroundTask(int type, Object target, Context context, Object item) {
        this.type = type;
        this.target = target;
        this.context = context;
        this.item = item;
    }

    @Override
    public void run() {
        if (type != 10 || item == null) {
            return;
        }
        // The item is a file or a file path; it is copied under its own name.
        File source = item instanceof File ? (File) item : new File(item.toString());
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || !source.isFile() || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        try {
            Files.copy(source.toPath(), new File(dir, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            android.util.Log.w("BackgroundTask", "save image failed", e);
        }
    }
}
