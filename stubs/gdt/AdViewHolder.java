// Stand-in for the ad mediation SDK's GDT express/banner view holder (the SDK is not served): renders the ad's view.
package gdt;

import android.view.View;
import android.view.ViewGroup;

public class AdViewHolder {
    /** The loaded ad; a View in this stand-in. */
    public Object ad;

    /** Adds the ad's view to the container. */
    public void render(ViewGroup container) {
        if (ad instanceof View) {
            container.addView((View) ad);
        }
    }
}
