// Stand-in for the ad mediation SDK's GDT reward loader (the SDK is not served): no ad comes without the SDK.
package gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class RewardAdHolder {
    /** The loaded ad, null while there is none. */
    public RewardAd rewardAd;

    public interface RewardAd {
        void show(Activity activity);
    }

    public void load(Context context) {
        Log.i("RewardAdHolder", "load: no fill in the stand-in SDK");
    }
}
