// Stand-in for the ad mediation SDK's GDT helper called after each ad load (the SDK is not served): logs the caller.
package gdt;

import android.content.Context;
import android.util.Log;

public class ComponentRestarter {
    public static void restart(Context context, String caller) {
        Log.d("ComponentRestarter", "restart from " + caller);
    }
}
