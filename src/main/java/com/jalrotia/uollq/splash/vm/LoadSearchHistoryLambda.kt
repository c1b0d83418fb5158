/*
 * Loads the search history from the repository on the IO dispatcher and posts the list to
 * _searchHistory, logging its size.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import com.app.splash.repo.LoadSearchHistoryLambda as LoadSearchHistoryRepoLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSearchHistoryLambda (
    private val model: MainViewModel
){
    suspend operator fun invoke(){
            try {
                val searchHistory = withContext(Dispatchers.IO) {
                    LoadSearchHistoryRepoLambda(model.browserDataRepository)()
                }
                model._searchHistory.postValue(searchHistory)
                Logger2.info(model.TAG, "加载搜索历史成功: ${searchHistory.size}条")
            } catch (e: Exception) {
                // A failed load posts nothing, so _searchHistory keeps its last value while the
                // user sees an error message.
                Logger2.error(model.TAG, "加载搜索历史失败: ${e.message}")
                model.showError("加载搜索历史失败")
            }
        }
}
