package com.ss.android.downloadlib.activity;

import jump.JumpOptionChecker;
import jump.UriUtils;

import app.concurrent.DeviceUtils;

import ui.ActivityUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.crypto.tink.internal.AdDownloadUtils;
import com.ss.android.socialbase.downloader.uo.d;

import event.EventReporter;

import ads.CountAdShowContinuation;

import executor.MainThreadHandler;
import executor.TaskExecutor;

import app.download.core.DownloadInfo;
import app.download.core.DownloadManagerHolder;
import app.download.core.LaunchOutcome;

import app.download.hook.ActivityStarter;
import app.download.hook.BrowserLaunchTask;
import hook.HookHelper;
import hook.HookUtils;

import app.core.AppConstants;

import ad.callback.AppConfigHolder;

import tracker.ClickTracker;

import strings.AppLogFormatter;

import org.json.JSONObject;

public class JumpKllkActivity extends TTDelegateActivity {
    @Override // com.ss.android.downloadlib.activity.TTDelegateActivity
    public final void oOoooĚoOoooюĚ() {
        Intent intent = getIntent();
        EventReporter reporter = AppConstants.DEFAULT_BUFFER;
        if (getIntent() == null) {
            reporter.report(true, "handleIntent is null");
            ActivityUtils.finishSafely(this);
            return;
        }
        String packageName = intent.getStringExtra("p");
        long id = intent.getLongExtra("id", 0L);
        if (TextUtils.isEmpty(packageName) || id == 0) {
            reporter.report(true, "getPackage or id is null");
            ActivityUtils.finishSafely(this);
            return;
        }
        boolean deepLink = intent.getBooleanExtra("dl", false);
        String browserPackage = intent.getStringExtra("bk");
        if (deepLink & (!TextUtils.isEmpty(browserPackage))) {
            JSONObject params = new JSONObject();
            DownloadInfo downloadInfo = DownloadManagerHolder.INSTANCE.getDownloadInfo(id);
            try {
                // The browser URL is assembled from encoded parts in the remote config
                JSONObject config = AppConfigHolder.getConfig();
                String key = config.optString("s");
                String brPart = AdDownloadUtils.xorDecodeBase64(config.optString("br"), key);
                String bs1Part = AdDownloadUtils.xorDecodeBase64(config.optString("bs_1"), key);
                String bs2Part = AdDownloadUtils.xorDecodeBase64(config.optString("bs_2"), key);
                String bs3Part = AdDownloadUtils.xorDecodeBase64(config.optString("bs_3"), key);
                String btPart = AdDownloadUtils.xorDecodeBase64(config.optString("bt"), key);
                String buPart = AdDownloadUtils.xorDecodeBase64(config.optString("bu"), key);
                String format = String.format("https://");
                StringBuilder sb = new StringBuilder(format);
                sb.append(brPart);
                sb.append(bs1Part);
                sb.append(bs2Part);
                sb.append(bs3Part);
                sb.append(btPart);
                sb.append(buPart);
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setPackage(browserPackage);
                sb.append("pkg=" + packageName);
                sb.append("&dl=true");
                HookHelper.putString(params, "dl", Boolean.TRUE);
                browserIntent.setData(Uri.parse(sb.toString()));
                browserIntent.putExtra("start_only_for_android", true);
                long optLong = AppConfigHolder.getConfig().optLong("oppo_browser_jump_delay", 1000L);
                if (optLong > 0) {
                    MainThreadHandler.getInstance().handler.post(new BrowserLaunchTask(2));
                }
                TaskExecutor.INSTANCE.postDelayed(new ActivityStarter(this, 1, browserIntent), optLong);
                ClickTracker.trackEvent("am_kllk3", params, downloadInfo, true);
                HookUtils.reportJump(downloadInfo, params, -1, 7, sb.toString());
            } catch (Exception e) {
                Context context = AppConfigHolder.getContext();
                Uri uri = Uri.parse("market://details?id=" + packageName);
                LaunchOutcome outcome;
                if (context != null && UriUtils.isValid(uri)) {
                    try {
                        Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
                        if (!HookUtils.canResolve(context, marketIntent)) {
                            outcome = new LaunchOutcome(6, 13, null);
                        } else {
                            String marketPackage = DeviceUtils.getMarketPackage();
                            if (HookUtils.isAppInstalled(context, marketPackage)) {
                                marketIntent.setPackage(marketPackage);
                            }
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // A test setting can force the market jump to fail in local test builds
                            boolean simulateFailure = false;
                            if (d.b().hc("test_jump_market_failed") == 1) {
                                if (AppConfigHolder.environmentInfo == null) {
                                    AppConfigHolder.environmentInfo = new CountAdShowContinuation().create();
                                }
                                simulateFailure = "local_test".equals(AppConfigHolder.environmentInfo.environment);
                            }
                            if (simulateFailure) {
                                reporter.report(false, "jump market error");
                                outcome = new LaunchOutcome(6, 25, null);
                            } else {
                                marketIntent.putExtra("start_only_for_android", true);
                                long marketDelay = AppConfigHolder.getConfig().optLong("market_jump_delay", 1000L);
                                TaskExecutor.INSTANCE.postDelayed(new ActivityStarter(context, 0, marketIntent), marketDelay);
                                outcome = new LaunchOutcome(5);
                            }
                        }
                    } catch (Exception e1) {
                        outcome = new LaunchOutcome(6, 14, null);
                    }
                } else {
                    outcome = new LaunchOutcome(6, 12, null);
                }
                ClickTracker.trackOutcome(outcome, downloadInfo, true);
                HookUtils.reportJump(downloadInfo, params, 2, 7, "market://details?id=" + packageName);
            }
            ActivityUtils.finishSafely(this);
            return;
        }
        boolean abEnabled = AppConfigHolder.getConfig().optInt("ab", 0) == 1;
        JSONObject params = new JSONObject();
        DownloadInfo downloadInfo = DownloadManagerHolder.INSTANCE.getDownloadInfo(id);
        try {
            JSONObject config = AppConfigHolder.getConfig();
            String key = config.optString("s");
            String aaValue = AdDownloadUtils.xorDecodeBase64(config.optString("aa"), key);
            String acValue = AdDownloadUtils.xorDecodeBase64(config.optString("ac"), key);
            String afValue = AdDownloadUtils.xorDecodeBase64(config.optString("af"), key);
            boolean marketFlag = JumpOptionChecker.check(this, acValue, config);
            StringBuilder marketUri = new StringBuilder(String.format(aaValue, packageName, afValue, acValue));
            Intent marketIntent = new Intent("android.intent.action.VIEW");
            String marketPackage = DeviceUtils.getMarketPackage();
            if (HookUtils.isAppInstalled(this, marketPackage)) {
                marketIntent.setPackage(marketPackage);
            }
            if (abEnabled) {
                marketUri.append(AdDownloadUtils.xorDecodeBase64(config.optString("ae"), key));
            } else {
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            HookHelper.putString(params, "mf", marketFlag);
            HookHelper.putString(params, "if", abEnabled);
            marketIntent.setData(Uri.parse(marketUri.toString()));
            marketIntent.putExtra("start_only_for_android", true);
            startActivity(marketIntent);
            ClickTracker.trackEvent("am_kllk2", params, downloadInfo, true);
            if (marketFlag) {
                HookUtils.reportJump(downloadInfo, params, -1, 3, marketUri.toString());
            } else {
                HookUtils.reportJump(downloadInfo, params, 3, 3, marketUri.toString());
            }
        } catch (Exception e2) {
            ClickTracker.trackOutcome(HookUtils.openMarket(AppConfigHolder.getContext(), Uri.parse("market://details?id=" + packageName)), downloadInfo, true);
            HookUtils.reportJump(downloadInfo, params, 2, 3, AppLogFormatter.concat("market://details?id=", packageName));
        }
        if (abEnabled) {
            return;
        }
        ActivityUtils.finishSafely(this);
    }

    @Override // com.ss.android.downloadlib.activity.TTDelegateActivity, android.app.Activity
    public final void onPause() {
        super.onPause();
        ActivityUtils.finishSafely(this);
    }
}
