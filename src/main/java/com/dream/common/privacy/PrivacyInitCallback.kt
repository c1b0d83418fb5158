/*
 * Runs start-up work after privacy consent, branching on whether device identifiers are already
 * stored. If either stored id is present, it initializes ads, replaces a behavior config's track
 * list with freshly fetched tracks and reports it. Otherwise it waits for the OAID, reads the
 * Android ID, stores both, initializes ads and sends an activation behavior. Both paths then load
 * ad config and navigation in a child coroutine.
 */
package com.dream.common.privacy

import LogUtils.Logger2
import android.provider.Settings
import android.util.Log
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.GsonUtils
import com.dream.baselib.utils.OaidResultListener
import com.dream.baselib.utils.SpUtils
import com.dream.common.adn.AdManager
import com.dream.common.api.model.AdvertiseTrackVo
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.obtain
import com.dream.common.manager.NetDataManager
import com.google.gson.GsonBuilder
import com.umeng.commonsdk.UMConfigure
import app.concurrent.DeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import NavigationKit.ClickTracker

suspend fun CoroutineScope.PrivacyInitCallback() {
    val oaid = SpUtils.getString("OAID")
    val androidId = SpUtils.getString("android_id")
    // Either non-empty value skips capture; only when both are empty does the else branch collect
    // and save identifiers.
    if (oaid.isNotEmpty() || androidId.isNotEmpty()) {
        AdManager.init(AppContextHolder.getContext(), Logger2.appKey)
        val refreshResponse = DeviceUtils.getBehaviorConfig()
        refreshResponse?.let { body ->
            val trackVoList = body.tracks
            NetDataManager.fetchBehaviorResponse()?.tracks?.let { beTracks ->
                val beaseTrackVoList = trackVoList ?: mutableListOf<AdvertiseTrackVo>().also {
                    body.tracks = it
                }
                // Clearing then adding replaces the tracks in place; when body.tracks was null, a
                // new list was attached to body first, so the serialized JSON still carries the
                // fetched tracks.
                beaseTrackVoList.clear()
                beaseTrackVoList.addAll(beTracks)
                // Gson is created on first use; the same check guards the second branch.
                if (GsonUtils.gson == null) {
                    GsonUtils.gson = GsonBuilder().create()
                }
                val beBody = GsonUtils.gson.toJson(body)
                ClickTracker.track("BEHAVIOR", beBody)
            }
        }
        // Ad config is fetched before navigation is initialized; this runs in the receiver scope
        // without blocking the caller.
        launch {
            NetDataManager.fetchAdConfig()
            PrivacyManager.initNavigation()
        }
    } else {
        //oaid
        val oaidCallback = suspendCancellableCoroutine<String> {
            // Suspends until OaidResultListener resumes with the OAID.
            UMConfigure.getOaid(AppContextHolder.getContext(), OaidResultListener(it))
        }
        Logger2.logD("PrivacyManager", "agreePrivacyInit: deviceId 1111111")
        Logger2.logD("CommonConfig", "saveOaid---:  $oaidCallback")
        // Saved under the key read at the top, so later runs take the first branch.
        SpUtils.saveString(oaidCallback, "OAID")
        //android id
        val deviceId = try {
            // The !! turns a null result into an exception that the catch maps to an empty string,
            // so deviceId is never null.
            Settings.Secure.getString(
                AppContextHolder.getContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )!!
        } catch (e: Exception) {
            ""
        }

        Logger2.logD("PrivacyManager", "agreePrivacyInit: deviceId $deviceId")
        Logger2.logD("CommonConfig", "saveAndroidId---:  $deviceId")
        SpUtils.saveString(deviceId, "android_id")

        AdManager.init(AppContextHolder.getContext(), Logger2.appKey)
        Log.d("PrivacyManager", "agreePrivacyInit: Oaid ---------------$oaidCallback")
        launch {
            Logger2.logD("PrivacyManager", "agreePrivacyInit:  1111")
            val beBody = BehaviorRequest().obtain(type = "ACTIVATION")
            val body = NetDataManager.sendBehavior(beBody)
            Logger2.logD("PrivacyManager", "agreePrivacyInit:  3333")
            body?.let {
                if (GsonUtils.gson == null) {
                    GsonUtils.gson = GsonBuilder().create()
                }
                val json = GsonUtils.gson.toJson(it)
                ClickTracker.track("BEHAVIOR", json)
            }
            NetDataManager.fetchAdConfig()
            PrivacyManager.initNavigation()
        }
        Logger2.logD("PrivacyManager", "agreePrivacyInit:  hhhhh")
    }
    // Suspends the caller for 100 ms; launched children keep running in the receiver scope.
    delay(100)
}
