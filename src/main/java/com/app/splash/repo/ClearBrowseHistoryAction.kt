/*
 * Records the browse history size before clearing it, so the count survives, then persists the
 * repository and returns that count.
 */
package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo
import kotlinx.coroutines.CoroutineScope

class ClearBrowseHistoryAction(
    private val repository: NavHistoryRepo
) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        val count = repository.browseHistoryList.size
        repository.browseHistoryList.clear()
        NavHistoryRepo.persist(repository)
        return count
    }
}
