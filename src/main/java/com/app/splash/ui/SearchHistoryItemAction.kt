/*
 * Callback for history list items, with its behaviour picked by the action code: 0 opens results
 * for the tapped keyword through the host SearchActivity, and any other value deletes that keyword
 * from the stored history. Both branches cast the argument to NavigationModel.SearchEntry, so an
 * argument of any other type throws ClassCastException. Deletion rewrites the preference JSON,
 * then reloads the fragment's list and leaves edit mode.
 */
package com.app.splash.ui

import app.browser.window.EntryMatcher
import app.util.AppUtils

/**
 * 历史记录项点击动作
 */
class SearchHistoryItemAction(
    private val fragment: SearchHistoryFragment,
    private val action: Int
) : (Any?) -> Unit {
    
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // 点击历史记录项
                val entry = p1 as NavigationModel.SearchEntry
                LogUtils.Logger2.d("SearchHistoryFragment", "点击历史记录: ${entry.keyword}")
                val activity = fragment.activity as? SearchActivity
                activity?.let {
                    val keyword = entry.keyword
                    LogUtils.Logger2.d("SearchActivity", "选择历史记录: $keyword")
                    // Not saved in incognito mode, as performSearch does.
                    if (!AppUtils.isIncognitoMode()) it.searchHistoryRepository.addHistory(keyword)
                    // Navigation runs whether or not the keyword was recorded.
                    it.navigateToResult(keyword)
                }
            }
            else -> {
                // 删除历史记录
                val entry = p1 as NavigationModel.SearchEntry
                LogUtils.Logger2.d("SearchHistoryFragment", "删除历史记录: " + entry.keyword)
                val repository = fragment.searchHistoryRepository
                repository.let {
                    val keyword = entry.keyword
                    val history = it.readHistory()
                    // Copy the stored keywords, drop those EntryMatcher selects, then overwrite
                    // the JSON under the same key with what remains.
                    val fileToRemove = history.keywords.toMutableList()
                    fileToRemove.removeAll(EntryMatcher(keyword, 5))
                    val jsonHistory = it.gson.toJson(fileToRemove)
                    // The key is overwritten rather than removed, so a history emptied this way is
                    // stored as an empty JSON array.
                    it.prefs.edit().putString(it.historyKey, jsonHistory).apply()
                }
                fragment.loadHistory()
                if (fragment.editMode) {
                    fragment.editMode = false
                }
                LogUtils.Logger2.d("SearchHistoryFragment", "删除历史记录并刷新列表")
            }
        }
    }
}
