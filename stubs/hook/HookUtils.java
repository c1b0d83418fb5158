// Stand-in for the download SDK's market and intent helpers (package hook): only the members called.
package hook;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import app.concurrent.DeviceUtils;
import app.download.core.DownloadInfo;
import app.download.core.LaunchOutcome;

import org.json.JSONObject;

public class HookUtils {
    public static boolean canResolve(Context context, Intent intent) {
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens a market uri, in this device's market app when it is installed. */
    public static LaunchOutcome openMarket(Context context, Uri uri) {
        if (context == null || uri == null) {
            return new LaunchOutcome(6, 12, null);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        String marketPackage = DeviceUtils.getMarketPackage();
        if (isAppInstalled(context, marketPackage)) {
            intent.setPackage(marketPackage);
        }
        return launch(context, intent);
    }

    /** Starts a market intent in a new task: outcome 5 when it started, 6 (reason 14) when it could not. */
    public static LaunchOutcome launch(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return new LaunchOutcome(5);
        } catch (Exception e) {
            return new LaunchOutcome(6, 14, null);
        }
    }

    /** Logs a jump: its result code, kind and url. */
    public static void reportJump(DownloadInfo info, JSONObject params, int result, int kind, String url) {
        Log.i("HookUtils", "jump " + kind + " result " + result + " " + url + " " + params);
    }
}
