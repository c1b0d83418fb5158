// Stand-in for the Pangle download library's network and string helpers (obfuscated name an; the library isn't
// served): only the members called.
package com.ss.android.socialbase.downloader.e;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class an {
    private static NetworkInfo active(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether a network is connected. */
    public static boolean b(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** Whether the connected network is Wi-Fi. */
    public static boolean hc(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The text as given (the library's own string hook). */
    public static String d(String s) {
        return s;
    }
}
