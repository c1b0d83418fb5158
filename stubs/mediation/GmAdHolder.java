// Stand-in for the ad mediation SDK's GDT native ad on the mediation side (the SDK is not served): its event callback.
package mediation;

import android.util.SparseArray;

import java.util.function.Function;

public class GmAdHolder {
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> mGMAd;
}
