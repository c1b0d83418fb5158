/*
 * Immutable window record kept by @Keep; thumbnail defaults to null when omitted.
 */
package com.jalrotia.uollq.splash.model

import androidx.annotation.Keep

@Keep
data class WindowItem(
    val id: String,
    val title: String,
    val url: String,
    val thumbnail: String? = null, // 可为 null，表示无预览图
    val timestamp: Long
)
