/*
 * Opens the named preferences file in private mode, readable only by this app.
 */
package app.concurrent;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtils {
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
