/*
 * Loads the browse history from the repository on the IO dispatcher and posts the whole list to
 * _browseHistory for observers.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import com.app.splash.repo.LoadBrowseHistoryLambda as LoadBrowseHistoryRepoLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBrowseHistoryLambda (
    private val model: MainViewModel
){
    suspend operator fun invoke(){
            try {
                val browseHistory = withContext(Dispatchers.IO) {
                    LoadBrowseHistoryRepoLambda(model.browserDataRepository)()
                }
                model._browseHistory.postValue(browseHistory)
                Logger2.info(model.TAG, "加载浏览历史成功: ${browseHistory.size}条")
            } catch (e: Exception) {
                // On failure nothing is posted, so _browseHistory keeps its previous value and the
                // user only sees an error message.
                Logger2.error(model.TAG, "加载浏览历史失败: ${e.message}")
                model.showError("加载浏览历史失败")
            }
        }
}
