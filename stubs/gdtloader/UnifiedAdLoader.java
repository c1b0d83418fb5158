// Stand-in for the ad mediation SDK's GDT unified ad loader (the SDK is not served): the callback its ad events go to.
package gdtloader;

import android.util.SparseArray;

import java.util.function.Function;

import gdt.AppLogFormatter;

public class UnifiedAdLoader {
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> callback;

    /** Tells the callback the ad was clicked (60004). */
    public void onClicked() {
        if (callback != null) {
            SparseArray<Object> event = new SparseArray<>();
            AppLogFormatter.fill(60004, event, -99999987, -99999985, Void.class);
            callback.apply(event);
        }
    }
}
