// Stand-in for the ad mediation SDK's GDT native ad loader (the SDK is not served): the callback its ad events go to.
package gdtloader;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

import gdt.GdtError;

public class NativeAdLoader {
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> callback;

    /** Tells the callback the load failed (60001), with the wrapped error under 50006. */
    public static void notifyLoadFailed(NativeAdLoader loader, AdError error) {
        if (loader.callback != null) {
            SparseArray<Object> event = new SparseArray<>();
            event.put(-99999987, 60001);
            event.put(-99999985, null);
            event.put(50006, new GdtError(error));
            loader.callback.apply(event);
        }
    }
}
