/*
 * Serves as both the open callback and the close callback for a window card, as a function that
 * takes a BrowserWindow. handlerType 0 opens the window, and any other value closes it. Closing
 * edits the activity's shared windowManager list, saves it and redraws the grid. Opening hands the
 * window to SearchResultActivity and finishes the window manager screen.
 */
package com.app.splash.ui

import android.content.Intent
import LogUtils.Logger2
import app.model.BrowserWindow

class WindowEventHandler(
    private val activity: WindowManagerActivity,
    private val handlerType: Int
) : (BrowserWindow) -> Unit {
    
    override fun invoke(window: BrowserWindow) {
        when (handlerType) {
            0 -> {
                // 窗口点击事件
                Logger2.logDebug(TAG, "接收到窗口点击事件: ${window.title}")
                openWindow(window)
            }

            else -> {
                // 关闭按钮事件
                Logger2.logDebug(TAG, "接收到窗口关闭事件: ${window.title}")
                // Matches by id, so every entry with that id is dropped. An id already gone
                // removes nothing.
                activity.windowManager.windows.removeAll { it.id == window.id }
                // Saved before the refresh, so the redrawn list and the stored list match.
                activity.windowManager.saveWindows()
                activity.refreshWindowList()
                Logger2.logDebug(TAG, "关闭窗口: ${window.title}")
            }
        }
    }
    
    private fun openWindow(window: BrowserWindow) {
        val windowTitle = window.title

        Logger2.logDebug(TAG, "打开窗口: $windowTitle")

        // 跳转到SearchResultActivity
        val searchIntent = Intent(activity, SearchResultActivity::class.java).apply {
            // The url, title and id let SearchResultActivity reload this exact window, and the two
            // source extras mark that the jump came from the window manager.
            putExtra("search_url", window.url)
            putExtra("search_keyword", windowTitle)
            // 标记跳转来源
            putExtra("jump_source", "window_manager")
            // 传递窗口ID
            putExtra("window_id", window.id)
            // 标记是从窗口管理页面跳转过来的
            putExtra("from_window_manager", true)
        }
        activity.startActivity(searchIntent)
        
        // 关闭WindowManagerActivity
        activity.finish()
    }
    
    companion object {
        private const val TAG = "WindowManagerActivity"
    }
}
