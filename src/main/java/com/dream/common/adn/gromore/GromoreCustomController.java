/*
 * Supplies the ad SDK's privacy controls. Phone state, location, Android ID, external write and
 * alist are all refused, and Wi-Fi state is allowed only while the app holds that permission. The
 * OAID comes from stored preferences, while the Android ID and the user privacy map come from the
 * GromoreAdnManager passed in.
 */
package com.dream.common.adn.gromore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import com.dream.baselib.utils.SpUtils;

import java.util.Map;

public final class GromoreCustomController extends TTCustomController {
    public final GromoreAdnManager manager;
    public final Context context;

    public GromoreCustomController(GromoreAdnManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public String getDevOaid() {
        // Nothing is fetched here; it returns only what was saved earlier under the "OAID" key.
        return SpUtils.getString("OAID");
    }

    @Override
    public boolean isCanUseWifiState() {
        // Checked on each call, so a permission granted later is picked up without rebuilding the
        // controller.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean alist() {
        return false;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return false;
    }

    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public LocationProvider getTTLocation() {
        return null;
    }

    @Override
    public boolean isCanUseAndroidId() {
        return false;
    }

    @Override
    public String getAndroidId() {
        // Still answered from the manager, even though isCanUseAndroidId returns false.
        return manager.getAndroidIdStr();
    }

    @Override
    public IMediationPrivacyConfig getMediationPrivacyConfig() {
        // A new GromorePrivacyConfig is built on every call.
        return new GromorePrivacyConfig();
    }

    @Override
    public Map userPrivacyConfig() {
        Map map = manager.getMutableMapOf();
        return map;
    }
}
