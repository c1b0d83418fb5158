// Stand-in for the ad mediation SDK's GDT loader that DispatchRunnable calls a splash (the SDK is not served): no ad
// comes without the SDK.
package gdt;

import android.content.Context;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class SplashAdHolder {
    /** The loaded ad, null while there is none. */
    public RewardVideoAD splashAd;
    public final AdConfig adConfig = new AdConfig();

    public static class AdConfig {
        public boolean serverBidding;

        public boolean isServerBidding() {
            return serverBidding;
        }
    }

    public void load(Context context) {
        Log.i("SplashAdHolder", "load: no fill in the stand-in SDK");
    }
}
