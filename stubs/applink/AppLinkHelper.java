// Stand-in for the download SDK's applink helper (package applink): opens an ad's app by its deeplink, or else by its
// package name. Outcomes: 1 url opened, 2 url failed, 3 package opened, 4 package failed.
package applink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ad.callback.AppConfigHolder;
import app.download.core.LaunchOutcome;
import app.util.AppUtils;
import hook.HookHelper;
import hook.HookUtils;
import model.NativeDownloadModel;

import org.json.JSONObject;

public class AppLinkHelper {
    public static void putSafely(JSONObject json, String key, String value) {
        HookHelper.putString(json, key, value);
    }

    /** Starts the deeplink when an app can take it. */
    public static LaunchOutcome openByUrl(NativeDownloadModel model, String url) {
        Context context = AppConfigHolder.getContext();
        if (TextUtils.isEmpty(url)) {
            return new LaunchOutcome(2);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!HookUtils.canResolve(context, intent)) {
            return new LaunchOutcome(2);
        }
        return new LaunchOutcome(HookUtils.launch(context, intent).getType() == 5 ? 1 : 2);
    }

    /** Starts the installed app's launcher screen. */
    public static LaunchOutcome openByPackage(Context context, String packageName, NativeDownloadModel model) {
        return new LaunchOutcome(AppUtils.launchApp(context, packageName) ? 3 : 4);
    }
}
