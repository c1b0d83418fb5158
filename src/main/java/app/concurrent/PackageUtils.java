/*
 * Looks up installed packages through PackageManager, turning the not-found exception into null so
 * callers can test presence with a null check.
 */
package app.concurrent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Installed-package look-ups. */
public final class PackageUtils {
    /** The package's info, or null when it isn't installed. */
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // Flags 0 asks only for basic info, which is all a presence check needs.
        return getPackageInfo(context, packageName, 0) != null;
    }
}
