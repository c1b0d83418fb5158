// Stand-in for the Tencent GDT ad SDK's reward video ad (the SDK is not served): there is no video to show.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.LiteAbstractAD;

public class RewardVideoAD extends LiteAbstractAD {
    public void showAD(Activity activity) {
        Log.i("RewardVideoAD", "showAD: no video in the stand-in SDK");
    }
}
