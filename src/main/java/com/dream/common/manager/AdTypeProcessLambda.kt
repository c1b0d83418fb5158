/*
 * Forwards the ad type unchanged to ActivityUtils.processAdType.
 */
package com.dream.common.manager

import ad.AdType

internal suspend fun processAdType(adType: AdType) {
    ActivityUtils.processAdType(adType)
}
