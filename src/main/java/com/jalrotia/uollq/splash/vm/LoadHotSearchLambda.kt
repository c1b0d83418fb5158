/*
 * Loads hot-search data for one platform from the repository on the IO dispatcher and posts it to
 * _currentPlatformHotSearch, falling back to a network fetch through the view model when the
 * repository returns null.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import com.app.splash.repo.LoadHotSearchRepoLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHotSearchLambda(
    private val model: MainViewModel,
    private val platform: NavigationModel.Platform
){
    suspend operator fun invoke(){
            try {
                val response = withContext(Dispatchers.IO) {
                    LoadHotSearchRepoLambda(model.hotSearchRepository, platform)()
                }
                response?.let {
                    model._currentPlatformHotSearch.postValue(it)
                    Logger2.info(model.TAG, "加载${platform.displayName}热搜成功: ${it.items.size}条")
                }?: run {
                    Logger2.warn(model.TAG, "${platform.displayName}热搜数据为空或已过期")
                    model.fetchHotSearchFromNetwork(platform)
                }

            } catch (e: Exception) {
                Logger2.error(model.TAG, "加载${platform.displayName}热搜失败: ${e.message}")
                model.showError("加载${platform.displayName}热搜失败")
            }
        }
}
