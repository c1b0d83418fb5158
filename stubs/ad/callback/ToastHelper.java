// Stand-in for the ad SDK's toast helper that AppConfigHolder hands out (package ad.callback): shows the message as a Toast.
package ad.callback;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    /** Shows msg for duration (0 short, 1 long); type and the two extras are the SDK's and unused here. */
    public void d(int type, Context context, Object extra, String msg, Object extra2, int duration) {
        if (context != null) {
            Toast.makeText(context, msg, duration).show();
        }
    }
}
