package com.dream.baselib.network.upload

/** What a finished download reports: the saved file, its size and the time it took (ms). */
data class DownloadResult(
    val success: Boolean,
    val message: String,
    val filePath: String,
    val totalBytes: Long,
    val downloadTime: Long
)
