package com.dream.baselib.network.upload

/**
 * A download's progress: bytes so far and in all, percent, bytes per second, milliseconds left. When the server
 * gives no length, the total and the time left are -1 and the percent 0.
 */
data class ProgressInfo(
    val current: Long,
    val total: Long,
    val percentage: Int,
    val speed: Float,
    val remaining: Long
)
