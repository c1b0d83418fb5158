package com.jalrotia.uollq.model

import androidx.annotation.Keep

/** The hot-search service's reply to /api/dailyhot/?title=…: code 200 and the entries, hottest first. */
@Keep
data class HotSearchApiResponse(
    val code: Int,
    val data: List<Entry>?
) {
    @Keep
    data class Entry(val title: String?)
}
