package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo
import com.jalrotia.uollq.splash.model.SearchHistory

/**
 * Saves a search under the next search id and persists; an earlier entry with the same keyword is
 * dropped. Returns 1, or 0 for a blank keyword.
 */
class SaveSearchHistoryAction(
    private val repository: NavHistoryRepo,
    private val item: SearchHistory
) {
    suspend operator fun invoke(): Int {
        if (item.keyword.isBlank()) {
            return 0
        }
        repository.searchHistoryList.removeIf { it.keyword == item.keyword }
        repository.searchHistoryList.add(item.copy(id = repository.searchIdCounter.getAndIncrement().toString()))
        repository.persist()
        return 1
    }
}
