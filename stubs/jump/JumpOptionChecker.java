// Stand-in for the ad SDK's check of a market jump option: whether the named market app is installed.
package jump;

import android.app.Activity;
import android.text.TextUtils;

import hook.HookUtils;

import org.json.JSONObject;

public class JumpOptionChecker {
    public static boolean check(Activity activity, String marketPackage, JSONObject config) {
        return !TextUtils.isEmpty(marketPackage) && HookUtils.isAppInstalled(activity, marketPackage);
    }
}
