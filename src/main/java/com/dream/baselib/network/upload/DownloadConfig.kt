/*
 * Holds a download's URL, save path, headers and callbacks in mutable fields; its progress
 * callback receives an Int rather than a ProgressInfo.
 */
package com.dream.baselib.network.upload

data class DownloadConfig(
    var url: String,
    var savePath: String,
    var headers: Map<String, String> = emptyMap(),
    var onProgress: ((Int) -> Unit)? = null,
    var onSuccess: ((DownloadResult) -> Unit)? = null,
    var onError: ((String) -> Unit)? = null
)
