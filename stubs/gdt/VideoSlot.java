// Stand-in for the ad mediation SDK's GDT interstitial video ad (the SDK is not served): the callback only.
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class VideoSlot {
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> callback;
}
