// Stand-in for the Pangle ad SDK's plugin-directory helper (renamed hc_2 here; the SDK isn't served): only the members called.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

public class hc_2 {
    /** The app's download directory on external storage, or null when there is none. */
    public static File d(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /** The directory at path, created when missing; null when it can't be made. */
    public static File d(Context context, String path, int mode) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /** The SharedPreferences file of that name. */
    public static SharedPreferences hc(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
