/*
 * Records a visited page as a browse-history entry stamped with the current time in milliseconds
 * and stores it through the repository on the IO dispatcher.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import com.app.splash.repo.AddBrowseHistoryRepoLambda
import com.jalrotia.uollq.splash.model.BrowseHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddBrowseHistoryLambda(
    private val title: String,
    private val url: String,
    private val model: MainViewModel
){
    suspend operator fun invoke(){
            try {
                val history = BrowseHistory(
                    "",
                    title,
                    url,
                    System.currentTimeMillis(),
                    1
                )

                withContext(Dispatchers.IO) {
                    AddBrowseHistoryRepoLambda(model.browserDataRepository, history)()
                }
                Logger2.info(model.TAG, "添加浏览历史: $title")
            } catch (e: Exception) {
                // Failures are only logged: no error is shown and nothing is posted, so a lost
                // history entry goes unnoticed by the user.
                Logger2.error(model.TAG, "添加浏览历史异常: ${e.message}")
            }
        }
}
