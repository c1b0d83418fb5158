// Stand-in for the ad mediation SDK's full-screen video holder (the SDK is not served): the ad's event callback.
package mediation;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

public class InterstitialAdHolder {
    /** Receives the ad events as a map: event code under -99999987, result type under -99999985. */
    public Function<SparseArray<Object>, ?> mGMAd;

    /** The loaded GDT interstitial, null while there is none. */
    public UnifiedInterstitialAD interstitialAd;

    public void load(Context context) {
        Log.i("InterstitialAdHolder", "load: no fill in the stand-in SDK");
    }
}
