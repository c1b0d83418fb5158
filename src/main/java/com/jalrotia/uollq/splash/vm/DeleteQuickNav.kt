/*
 * Removes one quick navigation entry by id on the IO dispatcher, then publishes a boolean on the
 * view model's nav result and a message, and on success reloads quick nav items before the
 * optional callback.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import com.app.splash.repo.RemoveQuickNavLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteQuickNav(
    private val viewModel: MainViewModel,
    private val id: String,
    private val onSuccess: (() -> Unit)?,
) {

    suspend operator fun invoke() {
        try {
            val count = withContext(Dispatchers.IO) {
                RemoveQuickNavLambda(viewModel.browserDataRepository, id).invoke()
            }

            val success = count > 0
            viewModel._navOperationResult.postValue(success)

            if (success) {
                Logger2.i(viewModel.TAG, "删除快捷导航成功: $id")
                viewModel.showSuccess("删除成功")
                viewModel.loadQuickNavItems()
                // The callback runs only on success and only after the reload call.
                onSuccess?.invoke()
            } else {
                Logger2.w(viewModel.TAG, "删除快捷导航失败: $id")
                viewModel.showError("删除失败")
            }
        } catch (e: Exception) {
            Logger2.e(viewModel.TAG, "删除快捷导航异常: ${e.message}")
            viewModel.showError("删除失败")
            // False is posted after the error text, just as in the zero-count branch.
            viewModel._navOperationResult.postValue(false)
        }
    }

}
