// Stand-in for the ad mediation SDK's GDT reward-video ad object (the SDK is not served): the callback only.
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class AdEntry {
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> callback;
}
