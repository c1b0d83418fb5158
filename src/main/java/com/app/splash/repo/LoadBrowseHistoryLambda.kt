package com.app.splash.repo

import com.jalrotia.uollq.splash.model.BrowseHistory

/**
 * Newest first; the stable sort keeps equal timestamps in their stored order.
 */
suspend fun BrowserRepository.loadBrowseHistory(): List<BrowseHistory> {
    val sortedList =
        browseHistoryList.sortedWith(compareByDescending(BrowseHistory::timestamp)).toList()
    return sortedList
}
