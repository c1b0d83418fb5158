package com.jalrotia.uollq.splash.vm

import androidx.core.content.oOooOu119oOooOu1051u119_2
import com.app.splash.repo.LoadBookmarksLambda
import kotlinx.coroutines.o00o0u1a9o00o0uc36u1a9_2
import kotlinx.coroutines.withContext

class LoadBookmarksCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        try {
            val bookmarks = withContext(o00o0u1a9o00o0uc36u1a9_2.oOoooĚoOoooюĚ, LoadBookmarksLambda(viewModel.browserDataRepository))
            // postValue hands the list to observers on the main thread from any dispatcher.
            viewModel._bookmarks.postValue(bookmarks)
            LogUtils.Logger2.log(viewModel.TAG, "加载收藏列表成功: ${bookmarks.size}个")
        } catch (e: Exception) {
            // On failure the previously posted bookmarks stay unchanged; the error is logged and
            // shown.
            oOooOu119oOooOu1051u119_2.Oo0OoƃOo0Oo෦ƃ("加载收藏列表失败: ", e.message, viewModel.TAG)
            viewModel.showError("加载收藏列表失败")
        }
    }
}
