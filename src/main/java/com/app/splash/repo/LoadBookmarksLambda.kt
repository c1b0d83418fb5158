/*
 * Sorts the repository's bookmarks into a new list, largest timestamp first, and wraps that call
 * in a suspending function type that coroutine builders accept.
 */
package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo
import com.jalrotia.uollq.splash.model.BookmarkItem
import kotlinx.coroutines.CoroutineScope

suspend fun NavHistoryRepo.loadBookmarks(): List<BookmarkItem> {
    val sortedList =
        bookmarkList.sortedWith(compareByDescending(BookmarkItem::timestamp)).toList()
    return sortedList
}

/** [loadBookmarks] as the block of withContext. */
class LoadBookmarksLambda(private val repository: NavHistoryRepo) : suspend (CoroutineScope) -> List<BookmarkItem> {
    /**
     * The scope argument goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BookmarkItem> = repository.loadBookmarks()
}
