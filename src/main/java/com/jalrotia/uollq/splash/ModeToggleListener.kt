/*
 * Toggles incognito mode (mode 0) or no-image mode (any other mode) on a tap, shows a toast and
 * logs the new state. It then redraws the matching item through HomeActivity's helpers. Each
 * toggle function returns the state after the change, and that value picks the toast. The view
 * field is the menu dialog's decor view rather than the tapped view v, so the helpers search the
 * whole sheet.
 */
package com.jalrotia.uollq.splash

import android.view.View
import android.widget.Toast
import app.concurrent.DeviceUtils
import app.util.AppUtils
import LogUtils.Logger2

class ModeToggleListener(
    val activity: HomeActivity,
    val view: View,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            //无痕模式
            0 -> {
                Logger2.logInfo("HomeActivity", "点击无痕模式")
                // true means incognito is now on.
                val isEnabled = AppUtils.toggleIncognitoMode()
                if (isEnabled) {
                    Toast.makeText(activity, "已进入无痕模式，不会记录浏览历史", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "已退出无痕", Toast.LENGTH_SHORT).show()
                }
                Logger2.logInfo("HomeActivity", "无痕模式状态: ${isEnabled}")

                // 更新无痕模式图标和文字
                HomeActivity.updateIncognitoItem(view)
            }
            //无图模式
            else -> {
                Logger2.logInfo("HomeActivity", "点击无图模式")
                // true means images are now blocked.
                val isEnabled = DeviceUtils.toggleNoImageMode()
                if (isEnabled) {
                    Toast.makeText(activity, "已进入无图模式，网页不会加载图片", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "已退出无图模式", Toast.LENGTH_SHORT).show()
                }
                Logger2.logInfo("HomeActivity", "无图模式状态: ${isEnabled}")

                // 更新无图模式图标和文字
                HomeActivity.updateNoImageItem(view)
            }
        }
    }
}
