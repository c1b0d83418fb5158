package com.app.splash.repo

import com.jalrotia.uollq.splash.model.SearchHistory

/**
 * Newest first; the stable sort keeps equal timestamps in their stored order.
 */
suspend fun BrowserRepository.loadSearchHistory(): List<SearchHistory> {
    val sortedList =
        searchHistoryList.sortedWith(compareByDescending(SearchHistory::timestamp)).toList()
    return sortedList
}
