/*
 * Adds a bookmark through the repository on the IO dispatcher, then reports back through the view
 * model with a log line, a user message and a boolean posted to _bookmarkOperationResult, true
 * only when the insert result is positive.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import com.app.splash.repo.AddBookmarkRepoLambda
import com.jalrotia.uollq.splash.model.BookmarkItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddBookmarkLambda(
    private val model: MainViewModel,
    private val bookmark: BookmarkItem,
    private val onSuccess: (() -> Unit)?
){
    suspend operator fun invoke(){
            try {
                val result = withContext(Dispatchers.IO) {
                    AddBookmarkRepoLambda(model.browserDataRepository, bookmark)()
                }

                when {
                    // Any positive value counts as success: 5 lands here, while 0 or a negative
                    // other than -1 falls to the else branch.
                    result > 0 -> {
                        Logger2.info(model.TAG, "添加收藏成功: ${bookmark.title}")
                        model.showSuccess("收藏成功")
                        // 刷新收藏列表
                        model.loadBookmarks()
                        model._bookmarkOperationResult.postValue(true)
                        onSuccess?.invoke()
                    }
                    // -1 gets its own warning, logged with the URL, and its own error message
                    // instead of the generic one.
                    result == -1L -> {
                        Logger2.warn(model.TAG, "该网址已收藏: ${bookmark.url}")
                        model.showError("该网址已收藏")
                        model._bookmarkOperationResult.postValue(false)
                    }
                    else -> {
                        Logger2.warn(model.TAG, "添加收藏失败")
                        model.showError("收藏失败")
                        model._bookmarkOperationResult.postValue(false)
                    }
                }
            } catch (e: Exception) {
                Logger2.error(model.TAG, "添加收藏异常: ${e.message}")
                model.showError("收藏失败")
                model._bookmarkOperationResult.postValue(false)
            }
        }
}
