package com.jalrotia.uollq.splash.model

import androidx.annotation.Keep

/** One entry of a hot-search list; [rank] starts at 1. */
@Keep
data class HotSearchItem(
    val rank: Int,
    val title: String
)
