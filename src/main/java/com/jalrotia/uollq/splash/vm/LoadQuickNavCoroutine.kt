package com.jalrotia.uollq.splash.vm

import androidx.core.content.oOooOu119oOooOu1051u119_2
import com.app.splash.repo.LoadQuickNavLambda
import kotlinx.coroutines.o00o0u1a9o00o0uc36u1a9_2
import kotlinx.coroutines.withContext

class LoadQuickNavCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        try {
            val navItems = withContext(o00o0u1a9o00o0uc36u1a9_2.oOoooĚoOoooюĚ, LoadQuickNavLambda(viewModel.browserDataRepository))
            // postValue is used because this may resume off the main thread; observers get the
            // value there.
            viewModel._quickNavItems.postValue(navItems)
            LogUtils.Logger2.log(viewModel.TAG, "加载快捷导航成功: ${navItems.size}个")
        } catch (e: Exception) {
            // A failed load keeps the last quick-nav items and reports the error to the user.
            oOooOu119oOooOu1051u119_2.Oo0OoƃOo0Oo෦ƃ("加载快捷导航失败: ", e.message, viewModel.TAG)
            viewModel.showError("加载快捷导航失败")
        }
    }
}
