/*
 * Saves a keyword with its type as search history on the IO dispatcher and reloads the view
 * model's search history only when the save returns a count above 0; no result is posted and no
 * message is shown.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import com.jalrotia.uollq.splash.model.SearchHistory
import com.app.splash.repo.SaveSearchHistoryAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSearchHistory(
    private val keyword: String,
    private val type: NavigationModel.SearchHistoryType,
    private val viewModel: MainViewModel,
) {

    suspend operator fun invoke() {
        try {
            // An empty string goes in as the first field, and the current time in milliseconds is
            // stored with the keyword.
            val item = SearchHistory("", keyword, System.currentTimeMillis(), type)
            val count = withContext(Dispatchers.IO) {
                SaveSearchHistoryAction(viewModel.browserDataRepository, item).invoke()
            }
            if (count > 0) {
                Logger2.i(viewModel.TAG, "添加搜索历史成功: $keyword")
                viewModel.loadSearchHistory()
            }
        } catch (e: Exception) {
            // Failures are only logged, so an exception from the save never reaches the caller.
            Logger2.e(viewModel.TAG, "添加搜索历史异常: ${e.message}")
        }
    }

}
