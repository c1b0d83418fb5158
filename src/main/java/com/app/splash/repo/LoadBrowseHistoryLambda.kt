/*
 * Sorts the repository's browse history into a new list, largest timestamp first, which a callable
 * wrapper returns when invoked.
 */
package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo
import com.jalrotia.uollq.splash.model.BrowseHistory

suspend fun NavHistoryRepo.loadBrowseHistory(): List<BrowseHistory> {
    // Ties keep list order, since sortedWith is stable.
    val sortedList =
        browseHistoryList.sortedWith(compareByDescending(BrowseHistory::timestamp)).toList()
    return sortedList
}

/** [loadBrowseHistory] as an object the view model invokes. */
class LoadBrowseHistoryLambda(private val repository: NavHistoryRepo) {
    suspend operator fun invoke(): List<BrowseHistory> = repository.loadBrowseHistory()
}
