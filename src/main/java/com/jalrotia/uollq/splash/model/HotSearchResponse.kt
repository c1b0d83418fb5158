package com.jalrotia.uollq.splash.model

import NavigationModel.Platform
import androidx.annotation.Keep

/** A platform's hot-search list as fetched at [timestamp] (epoch ms); cached for 30 minutes. */
@Keep
data class HotSearchResponse(
    val platform: Platform,
    val items: List<HotSearchItem>,
    val timestamp: Long = System.currentTimeMillis()
)
