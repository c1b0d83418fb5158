/*
 * Sorts the repository's quick-nav items into a new list, largest timestamp first, and wraps that
 * call in a suspending function type that coroutine builders accept.
 */
package com.app.splash.repo

import com.app.splash.repo.NavHistoryRepo
import com.jalrotia.uollq.splash.model.QuickNavItem
import kotlinx.coroutines.CoroutineScope

suspend fun NavHistoryRepo.loadQuickNav(): List<QuickNavItem> {
    // Timestamps 5, 9, 7 come back as 9, 7, 5.
    val sortedList =
        quickNavList.sortedWith(compareByDescending(QuickNavItem::timestamp)).toList()
    return sortedList
}

/** [loadQuickNav] as the block of withContext. */
class LoadQuickNavLambda(private val repository: NavHistoryRepo) : suspend (CoroutineScope) -> List<QuickNavItem> {
    override suspend fun invoke(scope: CoroutineScope): List<QuickNavItem> = repository.loadQuickNav()
}
