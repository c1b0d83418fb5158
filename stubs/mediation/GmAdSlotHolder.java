// Stand-in for the ad mediation SDK's holder of a GDT ad slot (the SDK is not served): the slot and its init callback.
package mediation;

import android.util.SparseArray;

import java.util.function.Function;

public class GmAdSlotHolder {
    public AdSlot adSlot;

    /** The mediation ad slot: the callback that gets the slot's events, such as the download dialog's buttons. */
    public static class AdSlot {
        public Function<SparseArray<Object>, ?> initCallback;

        public Function<SparseArray<Object>, ?> getInitCallback() {
            return initCallback;
        }
    }
}
