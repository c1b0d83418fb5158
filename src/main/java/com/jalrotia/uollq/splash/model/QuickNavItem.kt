package com.jalrotia.uollq.splash.model

import androidx.annotation.Keep

/** A quick-navigation entry on the home tab, Gson-persisted. */
@Keep
data class QuickNavItem(
    val id: String,
    val title: String,
    val url: String,
    val timestamp: Long
)
