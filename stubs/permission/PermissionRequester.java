// Stand-in for the ad SDK's runtime-permission helper interface (package permission).
package permission;

import android.app.Activity;
import android.content.Context;

public interface PermissionRequester {
    boolean hasPermission(Context context, String permission);

    void requestPermission(Activity activity, String[] permissions, PermissionCallback callback);

    void requestPermissions(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
