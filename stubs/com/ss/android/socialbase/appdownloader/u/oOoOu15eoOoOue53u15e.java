// Stand-in for the Pangle app-download library's notification helper (obfuscated name; the library isn't served):
// only the member called.
package com.ss.android.socialbase.appdownloader.u;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import ad.callback.AppConfigHolder;

public class oOoOu15eoOoOue53u15e {
    /** Whether the app may show notifications. */
    public static boolean oOoooĚoOoooюĚ() {
        Context context = AppConfigHolder.getContext();
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
