// Stand-in for the ad mediation SDK's native ad (the same thing as gdt.GdtNativeAd; the SDK is not served): hands
// clicks (1009) and shows (1008) to its callback, the codes the native ad on the mediation side takes (as in
// MeizuAdnAdapter's onADClicked/onADExposed).
package mediation;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

public class MediationNativeAd {
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> callback;
    /** The GDT ad this item wraps, the listener that relays its events, and whether it was destroyed. */
    public NativeUnifiedADData adData;
    public NativeADEventListener listener;
    public boolean destroyed;

    public void notifyOnClickAd() {
        notify(1009);
    }

    public void notifyOnShowAd() {
        notify(1008);
    }

    private void notify(int code) {
        if (callback != null) {
            SparseArray<Object> event = new SparseArray<>();
            event.put(-99999987, code);
            event.put(-99999985, Void.class);
            callback.apply(event);
        }
    }
}
