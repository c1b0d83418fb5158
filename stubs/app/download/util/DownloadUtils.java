// Stand-in for the ad SDK download library's market helpers (package app.download.util): only the members called.
package app.download.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.download.core.LaunchOutcome;
import app.download.model.LaunchParams;
import app.download.params.MarketParams;

public class DownloadUtils {
    /** The first non-null value, or null. */
    public static Object firstNonNull(Object[] values) {
        for (Object value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /** App-link params carry a web link rather than a market url. */
    public static boolean isAppLinkParams(LaunchParams params) {
        return params instanceof MarketParams && ((MarketParams) params).url != null
                && ((MarketParams) params).url.startsWith("http");
    }

    /** Opens a package's page in the Samsung store. */
    public static LaunchOutcome openSamsungMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + packageName));
        intent.setPackage("com.sec.android.app.samsungapps");
        return hook.HookUtils.launch(context, intent);
    }
}
