/*
 * Handles two buttons on the search history page, picked by the action code: 0 removes the stored
 * history key, reloads the list and leaves edit mode, and any other value is the done button,
 * which leaves edit mode if it is on and otherwise clears focus from the host activity's search
 * input.
 */
package com.app.splash.ui

import android.view.View

/**
 * 搜索历史页面按钮点击监听器
 */
class SearchHistoryClearListener(
    private val fragment: SearchHistoryFragment,
    private val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 清空历史按钮点击
                val repository = fragment.searchHistoryRepository
                repository.prefs.edit().remove(repository.historyKey).apply()
                fragment.loadHistory()
                if (fragment.editMode) {
                    fragment.editMode = false
                }
                LogUtils.Logger2.d("SearchHistoryFragment", "清空所有历史记录并刷新列表")
            }
            else -> {
                // 完成按钮点击
                if (fragment.editMode) {
                    fragment.editMode = false
                } else {
                    // Because of the as? cast, a detached fragment or a host that is not a
                    // SearchActivity skips the focus change silently.
                    val activity = fragment.activity as? SearchActivity
                    activity?.let {
                        LogUtils.Logger2.d("SearchActivity", "点击历史页面完成按钮")
                        val inputView = it.binding.searchInput
                        inputView.clearFocus()
                    }
                }
            }
        }
    }
}
