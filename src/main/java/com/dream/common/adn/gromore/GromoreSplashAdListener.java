/*
 * Handles a splash ad's load and render events for one activity. A load or render failure tells
 * the SplashCallback the ad finished unsuccessfully and logs the error's code and message, while a
 * load success only logs. On render success it may first start a mediation preload of three more
 * ad slots. It then attaches a GromoreSplashShowListener and shows the splash in the activity's
 * content view. The static flag in MediationPreloadConfig limits that preload to the first render
 * success in the process.
 */
package com.dream.common.adn.gromore;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;
import com.dream.common.adn.SplashCallback;

import java.util.ArrayList;
import java.util.List;

public final class GromoreSplashAdListener implements TTAdNative.CSJSplashAdListener {
    /**
     * May be null; each use below is guarded.
     */
    public final SplashCallback callback;
    public final Activity activity;
    public GromoreSplashAdListener(Activity activity, SplashCallback callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        if (callback != null){
            callback.onAdFinished(false);
        }
        // Both values become null when the error object is null, so the log then reads
        // "onSplashLoadFail: null null".
        Integer code = csjAdError != null ? csjAdError.getCode() : null;
        String message = csjAdError != null ? csjAdError.getMsg() : null;
        LogUtils.Logger2.logError(
                "SplashAd",
                "onSplashLoadFail: " + code + " " + message);
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd splashAd) {
        // Nothing is shown or reported to the callback here; display happens only in
        // onSplashRenderSuccess.
        LogUtils.Logger2.logDebug(
                "SplashAd",
                "onSplashLoadSuccess:  ");
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
        if (callback != null){
            callback.onAdFinished(false);
        }
        Integer code = csjAdError != null ? csjAdError.getCode() : null;
        String message = csjAdError != null ? csjAdError.getMsg() : null;
        LogUtils.Logger2.logError(
                "SplashAd",
                "onSplashRenderFail: " + code + " " + message);
    }

    // 渲染成功后
    @Override
    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
        LogUtils.Logger2.logDebug(
                "SplashAd",
                "onSplashRenderSuccess:  ");

        // The flag is static and cleared before the requests are built, so later render successes
        // in any instance skip this block, even if the preload call fails.
        if (MediationPreloadConfig.preloadEnabled) {
            // 仅首次进行预加载
            MediationPreloadConfig.preloadEnabled = false;
            Log.d("SplashAd", "mediationPreloadAds: ");
            // 创建AdSlot对象
            AdSlot preloadSlotRewardVideo = new AdSlot.Builder().build();
            List<String> multiBiddingAdsRewardVideo = new ArrayList<>();
            multiBiddingAdsRewardVideo.add(GromoreAdnManager.Companion.getAdMotivationalVideoId());
            // 创建预加载请求对象，包含广告类型和AdSlot
            MediationPreloadRequestInfo adRewardVideoInfo = new MediationPreloadRequestInfo(7, preloadSlotRewardVideo, multiBiddingAdsRewardVideo);

            // 创建AdSlot对象
            AdSlot preloadSlot = new AdSlot.Builder().build();
            List<String> multiBiddingAds = new ArrayList<>();
            multiBiddingAds.add(GromoreAdnManager.Companion.getAdInforStreamId());
            // 创建预加载请求对象，包含广告类型和AdSlot
            MediationPreloadRequestInfo adInforStreamInfo = new MediationPreloadRequestInfo(5, preloadSlot, multiBiddingAds);

            // 创建AdSlot对象
            AdSlot preloadSlotDrawVideo = new AdSlot.Builder().build();
            List<String> multiBiddingAdsDrawVideo = new ArrayList<>();
            multiBiddingAdsDrawVideo.add(GromoreAdnManager.Companion.getAdHalfScreenId());
            // 创建预加载请求对象，包含广告类型和AdSlot
            MediationPreloadRequestInfo adDrawVideoInfo = new MediationPreloadRequestInfo(8, preloadSlotDrawVideo, multiBiddingAdsDrawVideo);
            // 将预加载请求对象添加到列表中
            List<IMediationPreloadRequestInfo> preloadInfoList = new ArrayList<>();
            preloadInfoList.add(adRewardVideoInfo);
            preloadInfoList.add(adInforStreamInfo);
            preloadInfoList.add(adDrawVideoInfo);
            // 调用预加载方法
            TTAdSdk.getMediationManager().preload(activity, preloadInfoList, 3, 2);
        }

        ViewGroup viewGroup = LogUtils.Logger2.getContentView(activity);
        // With a null splashAd nothing is shown and the callback is not invoked here, so the
        // caller hears nothing further from this listener.
        if (splashAd != null) {
            // The show listener is set before showSplashView so it is in place for events raised
            // during display, and it receives the same callback.
            splashAd.setSplashAdListener(new GromoreSplashShowListener(callback,splashAd));
            splashAd.showSplashView(viewGroup);
        }
    }

}
