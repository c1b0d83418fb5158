// Stand-in for the download SDK's security settings check (package appinfo): only the member called.
package appinfo;

import android.content.Context;

public class SecuritySettings {
    /** Whether this app may install packages from unknown sources. */
    public static boolean isUnknownSourceEnabled(Context context) {
        return context.getPackageManager().canRequestPackageInstalls();
    }
}
