/*
 * Clears browse history on the IO dispatcher, then reports through the view model: a boolean on
 * its browse result, a message, and on success a history reload followed by the optional callback.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import com.app.splash.repo.ClearBrowseHistoryAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearBrowseHistory(
    private val viewModel: MainViewModel,
    private val onSuccess: (() -> Unit)?,
) {

    suspend operator fun invoke() {
        try {
            val count = withContext(Dispatchers.IO) {
                ClearBrowseHistoryAction(viewModel.browserDataRepository).invoke(this)
            }

            // A count of 0, as on an already empty history, posts false and skips both the reload
            // and the callback.
            val success = count > 0
            viewModel._browseOperationResult.postValue(success)

            if (success) {
                Logger2.i(viewModel.TAG, "清空浏览历史成功，共删除: ${count}条")
                viewModel.showSuccess("清空成功")
                viewModel.loadBrowseHistory()
                onSuccess?.invoke()
            } else {
                Logger2.w(viewModel.TAG, "没有浏览历史可清空")
                viewModel.showError("没有数据可清空")
            }
        } catch (e: Exception) {
            // Exceptions also post false, after the error message is shown.
            Logger2.e(viewModel.TAG, "清空浏览历史异常: ${e.message}")
            viewModel.showError("清空失败")
            viewModel._browseOperationResult.postValue(false)
        }
    }

}
