// Stand-in for the ad mediation SDK's GDT interstitial loader (the SDK is not served): its item, and the callback
// that prepareAd hands the item.
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class NativeAdLoader {
    public NativeAdItem adItem;
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> callback;

    /** Makes the ad item to deliver, reporting to this loader's callback. */
    public void prepareAd() {
        if (adItem == null) {
            adItem = new NativeAdItem();
        }
        adItem.callback = callback;
    }
}
