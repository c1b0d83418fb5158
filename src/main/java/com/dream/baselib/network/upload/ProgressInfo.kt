package com.dream.baselib.network.upload

/** A download's progress: bytes so far and in all, percent, bytes per second, milliseconds left. */
data class ProgressInfo(
    val current: Long,
    val total: Long,
    val percentage: Int,
    val speed: Float,
    val remaining: Long
)
