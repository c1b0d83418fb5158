/*
 * Routes clicks from the window manager screen's three action buttons into WindowManagerActivity.
 * clickType picks the action: 0 is the move icon, 1 is add, and any other value is clear. Each
 * branch works through the activity's shared windowManager, then either refreshes the list or
 * leaves the screen.
 */
package com.app.splash.ui

import android.view.View
import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import LogUtils.Logger2

class WindowClickListener(
    private val activity: WindowManagerActivity,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // 移动图标点击事件
                if (activity.windowManager.windows.size == 0) {
                    activity.addWindow()
                } else {
                    // 发送事件后返回
                    LiveEventBus.get<String>("toFragment").post("4")
                    Logger2.logDebug("WindowManagerActivity", "发送广播返回")
                    activity.finish()
                }
            }
            1 -> {
                // 添加窗口点击事件
                activity.addWindow()
            }
            else -> {
                // 清空按钮点击事件
                // 清空所有窗口
                activity.windowManager.windows.clear()
                // Saved right after clearing, so the emptied list is stored before the screen
                // redraws.
                activity.windowManager.saveWindows()
                
                // 刷新界面
                activity.refreshWindowList()
                
                Logger2.logDebug("WindowManagerActivity", "清空所有窗口")
                Toast.makeText(activity, "已清空所有窗口", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
