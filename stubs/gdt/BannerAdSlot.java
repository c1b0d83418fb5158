// Stand-in for the ad mediation SDK's GDT banner loader (the SDK is not served): the banner view, its ad object and
// the load callback.
package gdt;

import android.util.SparseArray;
import android.view.View;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public class BannerAdSlot {
    public BannerAdEntry entry;
    public View view;
    /** Receives the load events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> bannerCallback;

    /** Reports a failed load (60001) with the wrapped error under 50006. */
    public static void onError(BannerAdSlot slot, AdError error) {
        if (slot.bannerCallback != null) {
            SparseArray<Object> event = new SparseArray<>();
            event.put(-99999987, 60001);
            event.put(-99999985, null);
            event.put(50006, new GdtError(error));
            slot.bannerCallback.apply(event);
        }
    }
}
