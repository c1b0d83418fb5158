// Stand-in for the ad SDK's uri check: a uri with a scheme.
package jump;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtils {
    public static boolean isValid(Uri uri) {
        return uri != null && !TextUtils.isEmpty(uri.getScheme());
    }
}
