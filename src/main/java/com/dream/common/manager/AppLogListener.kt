/*
 * Implements the log SDK's Callback: onResult and onFailure ignore their arguments, and onTrack
 * only reads the SDK instance's current did into a local value.
 */
package com.dream.common.manager

import applogsdk.Callback
import applogsdk.Instance
import org.json.JSONObject

class AppLogListener: Callback{

    override fun onResult(success: Boolean, result: JSONObject?) {
    }

    override fun onFailure(msg: String, url: String, body: String) {
    }

    override fun onTrack(
        success: Boolean,
        appId: String?,
        did: String,
        appName: String,
        traceId: String,
        callbackId: String,
        request: String
    ) {
        // 读取当前 did
        val deviceId: String = Instance.instance.did
    }

}
