// Stand-in for the ad mediation SDK's GDT reward loader (the SDK is not served): the callback its ad events go to.
package gdtloader;

import android.util.SparseArray;

import java.util.function.Function;

public class RewardAdLoader {
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> callback;
}
