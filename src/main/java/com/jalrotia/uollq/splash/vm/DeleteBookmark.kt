/*
 * Deletes one bookmark by id on the IO dispatcher, posts whether it worked to the view model's
 * bookmark result, shows a message, and on success reloads bookmarks before running the optional
 * callback.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import com.app.splash.repo.RemoveBookmarkLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteBookmark(
    private val viewModel: MainViewModel,
    private val id: String,
    private val onSuccess: (() -> Unit)?,
) {

    suspend operator fun invoke() {
        try {
            val count = withContext(Dispatchers.IO) {
                RemoveBookmarkLambda(viewModel.browserDataRepository, id).invoke()
            }

            // When the action returns 0, false is posted and the error text matches the exception
            // path, so both cases show the same message.
            val success = count > 0
            viewModel._bookmarkOperationResult.postValue(success)

            if (success) {
                Logger2.i(viewModel.TAG, "删除收藏成功: $id")
                viewModel.showSuccess("删除成功")
                viewModel.loadBookmarks()
                onSuccess?.invoke()
            } else {
                Logger2.w(viewModel.TAG, "删除收藏失败: $id")
                viewModel.showError("删除失败")
            }
        } catch (e: Exception) {
            Logger2.e(viewModel.TAG, "删除收藏异常: ${e.message}")
            viewModel.showError("删除失败")
            viewModel._bookmarkOperationResult.postValue(false)
        }
    }

}
