// Stand-in for the ad mediation SDK's GDT reward-video loader (the SDK is not served): its ad object, and the callback
// that markLoaded hands the ad object.
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class AdSlotHolder {
    public AdEntry entry;
    /** Receives the load events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> callback;

    /** Makes the ad object to deliver, reporting to this loader's callback. */
    public void markLoaded() {
        if (entry == null) {
            entry = new AdEntry();
        }
        entry.callback = callback;
    }
}
