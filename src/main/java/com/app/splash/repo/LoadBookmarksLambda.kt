package com.app.splash.repo

import com.jalrotia.uollq.splash.model.BookmarkItem

/**
 * Newest first; the stable sort keeps equal timestamps in their stored order.
 */
suspend fun BrowserRepository.loadBookmarks(): List<BookmarkItem> {
    val sortedList =
        bookmarkList.sortedWith(compareByDescending(BookmarkItem::timestamp)).toList()
    return sortedList
}
