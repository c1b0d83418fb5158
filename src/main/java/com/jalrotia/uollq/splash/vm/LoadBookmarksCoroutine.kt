/*
 * Reads bookmarks from the repository on the IO dispatcher, posts them to _bookmarks and logs the
 * count; any exception is logged and shown instead.
 */
package com.jalrotia.uollq.splash.vm

import com.app.splash.repo.LoadBookmarksLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBookmarksCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        try {
            val bookmarks = withContext(Dispatchers.IO, LoadBookmarksLambda(viewModel.browserDataRepository))
            viewModel._bookmarks.postValue(bookmarks)
            LogUtils.Logger2.log(viewModel.TAG, "加载收藏列表成功: ${bookmarks.size}个")
        } catch (e: Exception) {
            LogUtils.Logger2.e(viewModel.TAG, "加载收藏列表失败: ${e.message}")
            viewModel.showError("加载收藏列表失败")
        }
    }
}
