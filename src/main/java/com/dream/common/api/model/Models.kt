package com.dream.common.api.model

/** A behaviour event for the backend: its type (ACTIVATION, AD_UP, AD_LTV…) and value. */
class BehaviorRequest {
    var cvType: String = ""
    var num: Number? = null
}

/** Fills the event: its type is [type], else [mapTipType]; its value [num], else [opValue]. */
fun BehaviorRequest.obtain(
    type: String? = null,
    mapTipType: String? = null,
    opValue: Int? = null,
    num: Number? = null
): BehaviorRequest = apply {
    cvType = type ?: mapTipType ?: ""
    this.num = num ?: opValue
}

/** The behaviour config: the targets at which each event type is reported. */
class BehaviorResponse {
    var tracks: MutableList<AdvertiseTrackVo>? = null
}

data class AdvertiseTrackVo(val mapType: String?, val opValue: Int?)

class EarningsInfoRequest(var adPlatform: String, var amount: Double)

/** The ad config: on/off switches by key and extra settings by key. */
data class AdConfigResponse(
    val switches: Map<String, Boolean>? = null,
    val extInfo: Map<String, String>? = null
)

data class PolicyLinksResponse(val userAgreement: String?, val privacyPolicy: String?)

/** The feedback form: what the user wrote and how to reach them (may be empty). */
data class FeedbackRequest(val content: String, val contact: String)
