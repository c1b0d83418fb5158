/*
 * Runs one of three zero-argument actions chosen by caseIndex, casting target to the receiver that
 * action needs. Any other index does nothing, and every branch returns Unit.
 */
package app.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.splash.ui.SearchHistoryFragment
import com.app.splash.ui.SplashActivity
import com.app.splash.ui.SplashAdCallback
import com.app.splash.ui.firstLaunchFlow
import com.dream.baselib.utils.SpUtils
import com.dream.common.adn.AdManager
import com.jalrotia.uollq.App
import kotlinx.coroutines.launch
import LogUtils.Logger2

// 按 caseIndex 分派的无参回调，target 为对应的接收对象
class SplashAction(val target: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                with(target as App) {
                    // The splash screen starts only when privacy was agreed and AdManager reports
                    // the "bg_splash_ad" key state as true. The extra type "Foreground" marks this
                    // launch, and NEW_TASK is needed because startActivity is called on the App,
                    // not on an Activity.
                    if (SpUtils.getBoolean("privacy_agreed", false)) {
                        val keyState = AdManager.queryKeyState("bg_splash_ad")
                        if (keyState) {
                            // 创建启动活动的意图
                            val intent = Intent(this, SplashActivity::class.java).apply {
                                // 设置启动活动的标识
                                val bundle = Bundle()
                                bundle.putString("type", "Foreground")
                                putExtras(bundle)
                                // 如果从非活动类启动，需要设置 FLAG_ACTIVITY_NEW_TASK
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // 启动活动
                            startActivity(intent)
                        }
                    }
                }
                Unit
            }
            1 -> {
                Logger2.log("SearchHistoryFragment", "进入编辑模式")
                with(target as SearchHistoryFragment) {
                    editMode = true
                }
                Unit
            }
            2 -> {
                with(target as SplashActivity) {
                    // The progress job is cancelled before either path starts.
                    progressJob.cancel()
                    // FirstLaunch defaults to true, so when no value is stored the first-launch
                    // flow runs inside the activity's lifecycle scope.
                    if (SpUtils.getBoolean("FirstLaunch", true)) {
                        lifecycleScope.launch {
                            firstLaunchFlow(target)
                        }
                    } else {
                        // If the full-screen splash ad is not shown, the app goes straight to
                        // home.
                        if (!AdManager.showFullScreenAd("splash_ad", target, SplashAdCallback(target))) {
                            navigateToHome()
                        }
                    }
                }
                Unit
            }
            else -> Unit
        }
    }
}
