/*
 * Runs all startup data loads for the view model, then logs completion or the caught exception's
 * message.
 */
package com.jalrotia.uollq.splash.vm

import kotlinx.coroutines.coroutineScope

class InitDataCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        try {
            // Returns only after every child that LoadAllBlock starts in this scope has finished.
            coroutineScope {
                LoadAllBlock(viewModel)(this)
            }
            LogUtils.Logger2.log(viewModel.TAG, "数据初始化完成")
        } catch (e: Exception) {
            LogUtils.Logger2.e(viewModel.TAG, "数据初始化失败: ${e.message}")
        }
    }
}
