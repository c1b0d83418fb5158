// Stand-in for the ad mediation SDK's GDT banner ad object (the SDK is not served): the banner view and the callback.
package gdt;

import android.util.SparseArray;
import android.view.View;

import java.util.function.Function;

public class BannerAdEntry {
    public View view;
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> callback;
}
