/*
 * Clears search history on the IO dispatcher and mirrors the outcome into the view model: a
 * boolean on its search result, a success or error message, and on success a search history reload
 * and then the optional callback.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import com.app.splash.repo.ClearItemsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 清空搜索历史
 */
class ClearSearchHistory(
    private val viewModel: MainViewModel,
    private val onSuccess: (() -> Unit)?,
) {

    suspend operator fun invoke() {
        try {
            // The action is given the IO scope, and its returned count alone decides the outcome.
            val count = withContext(Dispatchers.IO) {
                ClearItemsAction(viewModel.browserDataRepository).invoke(this)
            }

            // Zero means nothing was cleared, so false is posted with no reload and no callback.
            val success = count > 0
            viewModel._searchOperationResult.postValue(success)

            if (success) {
                Logger2.i(viewModel.TAG, "清空搜索历史成功，共删除: ${count}条")
                viewModel.showSuccess("清空成功")
                viewModel.loadSearchHistory()
                onSuccess?.invoke()
            } else {
                Logger2.w(viewModel.TAG, "没有搜索历史可清空")
                viewModel.showError("没有数据可清空")
            }
        } catch (e: Exception) {
            Logger2.e(viewModel.TAG, "清空搜索历史异常: ${e.message}")
            viewModel.showError("清空失败")
            viewModel._searchOperationResult.postValue(false)
        }
    }

}
