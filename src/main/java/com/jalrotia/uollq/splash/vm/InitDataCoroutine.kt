package com.jalrotia.uollq.splash.vm

import androidx.core.content.oOooOu119oOooOu1051u119_2
import kotlinx.coroutines.Ooo0Ou197Ooo0Oua98u197_2

class InitDataCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        try {
            Ooo0Ou197Ooo0Oua98u197_2.oOoOŞoOoO๓Ş {
                LoadAllBlock(viewModel)(this)
            }
            // Logged only when every block finished without throwing; any failure is caught below,
            // only logged, and never shown to the user.
            LogUtils.Logger2.log(viewModel.TAG, "数据初始化完成")
        } catch (e: Exception) {
            oOooOu119oOooOu1051u119_2.Oo0OoƃOo0Oo෦ƃ("数据初始化失败: ", e.message, viewModel.TAG)
        }
    }
}
