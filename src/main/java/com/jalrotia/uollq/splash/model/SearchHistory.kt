package com.jalrotia.uollq.splash.model

import NavigationModel.SearchHistoryType
import androidx.annotation.Keep

/** A saved search, Gson-persisted. Also known as NavigationModel.SearchEntry and entity.SearchEntry. */
@Keep
data class SearchHistory(
    val id: String,
    val keyword: String,
    val timestamp: Long,
    val type: SearchHistoryType = SearchHistoryType.KEYWORD
)
