package com.app.splash.repo

import com.jalrotia.uollq.splash.model.QuickNavItem

/**
 * Newest first; the stable sort keeps equal timestamps in their stored order.
 */
suspend fun BrowserRepository.loadQuickNav(): List<QuickNavItem> {
    val sortedList =
        quickNavList.sortedWith(compareByDescending(QuickNavItem::timestamp)).toList()
    return sortedList
}
