package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo
import com.jalrotia.uollq.splash.model.BrowseHistory

/**
 * Records a visit and persists. A url already in the history keeps its id and gets the new title
 * and time and one more visit; a new url gets the next browse id.
 */
class AddBrowseHistoryRepoLambda(
    private val repository: NavHistoryRepo,
    private val history: BrowseHistory
) {
    suspend operator fun invoke() {
        val list = repository.browseHistoryList
        val index = list.indexOfFirst { it.url == history.url }
        if (index >= 0) {
            val old = list[index]
            list[index] = old.copy(
                title = history.title,
                timestamp = history.timestamp,
                visitCount = old.visitCount + 1
            )
        } else {
            list.add(history.copy(id = repository.browseIdCounter.getAndIncrement().toString()))
        }
        repository.persist()
    }
}
