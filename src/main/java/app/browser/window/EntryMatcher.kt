/*
 * Compares one item with target, choosing the item type and field by caseIndex. Window, bookmark
 * and quick-nav ids and the history url must be exactly equal, while search keywords ignore case.
 * The item is cast without a check, so an item of another type throws ClassCastException.
 */
package app.browser.window

import com.jalrotia.uollq.splash.model.BookmarkItem
import com.jalrotia.uollq.splash.model.QuickNavItem
import app.model.BrowserWindow
import com.jalrotia.uollq.splash.model.BrowseHistory
import com.jalrotia.uollq.splash.model.SearchHistory

// 按 caseIndex 选择比较方式，判断条目是否与 target 匹配
class EntryMatcher(val target: String, val caseIndex: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return when (caseIndex) {
            0 -> {
                with(item as BrowserWindow) {
                    id == target
                }
            }
            1 -> {
                (item as BookmarkItem).id == target
            }
            2 -> {
                (item as QuickNavItem).id == target
            }
            3 -> {
                with(item as BrowseHistory) {
                    url == target
                }
            }
            // Only here is target trimmed, so " Kotlin " matches the keyword "kotlin", which the
            // else branch would reject.
            4 -> {
                (item as SearchHistory).keyword.equals(target.trim(), ignoreCase = true)
            }
            else -> {
                (item as SearchHistory).keyword.equals(target, ignoreCase = true)
            }
        }
    }
}
