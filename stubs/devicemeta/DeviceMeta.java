// Stand-in for the AppLog analytics SDK's device-info helper (renamed devicemeta.DeviceMeta in this app): the
// permission check and the log tags it is called with.
package devicemeta;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.List;

import tags.LogTags;

public final class DeviceMeta {
    public static final List logTags = LogTags.DEFAULT;

    /** Whether the app holds READ_PHONE_STATE. */
    public static boolean hasPhoneStatePermission(Context context) {
        return context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
