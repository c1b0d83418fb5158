/*
 * Sorts the repository's search history into a new list, largest timestamp first, which a callable
 * wrapper returns when invoked without arguments.
 */
package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo
import com.jalrotia.uollq.splash.model.SearchHistory

suspend fun NavHistoryRepo.loadSearchHistory(): List<SearchHistory> {
    // The repository's own list keeps its order.
    val sortedList =
        searchHistoryList.sortedWith(compareByDescending(SearchHistory::timestamp)).toList()
    return sortedList
}

/** [loadSearchHistory] as an object the view model invokes. */
class LoadSearchHistoryLambda(private val repository: NavHistoryRepo) {
    suspend operator fun invoke(): List<SearchHistory> = repository.loadSearchHistory()
}
