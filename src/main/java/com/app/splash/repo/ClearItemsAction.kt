/*
 * Records the search history size before clearing it, so the count survives, then persists the
 * repository and returns that count.
 */
package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo
import kotlinx.coroutines.CoroutineScope

class ClearItemsAction(
    private val repository: NavHistoryRepo
) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        val count = repository.searchHistoryList.size
        repository.searchHistoryList.clear()
        NavHistoryRepo.persist(repository)
        return count
    }
}
