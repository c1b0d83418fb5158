/*
 * Fetches quick-navigation items on the IO dispatcher, posts the list to _quickNavItems and logs
 * its size; on any exception it logs and calls showError.
 */
package com.jalrotia.uollq.splash.vm

import com.app.splash.repo.LoadQuickNavLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadQuickNavCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        try {
            val navItems = withContext(Dispatchers.IO, LoadQuickNavLambda(viewModel.browserDataRepository))
            viewModel._quickNavItems.postValue(navItems)
            LogUtils.Logger2.log(viewModel.TAG, "加载快捷导航成功: ${navItems.size}个")
        } catch (e: Exception) {
            LogUtils.Logger2.e(viewModel.TAG, "加载快捷导航失败: ${e.message}")
            viewModel.showError("加载快捷导航失败")
        }
    }
}
