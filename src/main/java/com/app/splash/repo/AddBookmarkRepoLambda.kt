package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo
import com.jalrotia.uollq.splash.model.BookmarkItem

/**
 * Adds the bookmark under the next bookmark id and persists. Returns the new id, or -1 when a
 * bookmark with the same url is already saved.
 */
class AddBookmarkRepoLambda(
    private val repository: NavHistoryRepo,
    private val bookmark: BookmarkItem
) {
    suspend operator fun invoke(): Long {
        if (repository.bookmarkList.any { it.url == bookmark.url }) {
            return -1L
        }
        val id = repository.bookmarkIdCounter.getAndIncrement()
        repository.bookmarkList.add(bookmark.copy(id = id.toString()))
        repository.persist()
        return id
    }
}
