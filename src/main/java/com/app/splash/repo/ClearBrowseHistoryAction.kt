package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo as UserDataRepository
import kotlinx.coroutines.CoroutineScope

class ClearBrowseHistoryAction(
    private val repository: UserDataRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        // Read before clear(); afterwards the size would always be zero.
        val count = repository.browseHistoryList.size
        repository.browseHistoryList.clear()
        UserDataRepository.persist(repository)
        return count
    }
}
