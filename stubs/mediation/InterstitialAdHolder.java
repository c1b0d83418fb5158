// Stand-in for the ad mediation SDK's full-screen video holder (the SDK is not served): the ad's event callback.
package mediation;

import android.util.SparseArray;

import java.util.function.Function;

public class InterstitialAdHolder {
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> mGMAd;
}
