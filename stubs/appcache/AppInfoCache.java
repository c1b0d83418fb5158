// Stand-in for the download SDK's installed-app cache (package appcache): only the member called.
package appcache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ad.callback.AppConfigHolder;
import appinfo.AppInfo;

public class AppInfoCache {
    /** Version code and name of an installed package; throws when it isn't installed. */
    public static AppInfo getABI(String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo info = AppConfigHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
        return new AppInfo(info.versionCode, info.versionName);
    }
}
