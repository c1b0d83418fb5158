package com.app.splash.ui

import LogUtils.Logger2 as AppLog

class WindowUpdateCallback(
    private val activity: SearchResultActivity,
    private val title: String,
    private val url: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // kind 0 treats the argument as a favicon URL, and any other value treats it as a preview
        // image path.
        when (kind) {
            0 -> {
                val faviconUrl = p1 as String?
                if (activity.currentWindowKey != null) {
                    val windowManager = activity.windowManager
                    windowManager.updateWindowInfo(
                        activity.currentWindowKey!!,
                        title,
                        url,
                        faviconUrl
                    )
                    AppLog.log("SearchResultActivity", "更新现有窗口: $title")
                } else {
                    val windowManager2 = activity.windowManager
                    // With no bound window, a window with the same URL is reused. Failing that,
                    // only URL-like text the manager accepts goes further.
                    val existingWindowByUrl = windowManager2.findWindowByUrl(url)
                    if (existingWindowByUrl != null) {
                        windowManager2.updateWindowInfo(
                            existingWindowByUrl.windowKey,
                            title,
                            url,
                            faviconUrl
                        )
                        // Binding the key here sends later callbacks straight to the first branch.
                        activity.currentWindowKey = existingWindowByUrl.windowKey
                        AppLog.log("SearchResultActivity", "更新已存在的窗口: $title")
                    } else if (activity.isUrlLike(url) && windowManager2.addWindow(
                            title,
                            url
                        )
                    ) {
                        // The first window after sorting receives the icon
                        val sortedWindows = windowManager2.windows.sortedByDescending { it.timestamp }
                        // An empty window list or a null favicon skips the update.
                        if (!sortedWindows.isEmpty() && faviconUrl != null) {
                            // The favicon is stored through updatePreview, not updateWindowInfo.
                            windowManager2.updatePreview(sortedWindows[0].windowKey, faviconUrl)
                        }
                        AppLog.log("SearchResultActivity", "创建新窗口: $title")
                    }
                }
            }

            else -> {
                val previewPath = p1 as String?
                if (previewPath != null) {
                    // The preview goes to the bound window, then the window matching the URL, then
                    // the default window. With none of these, it is dropped.
                    if (activity.currentWindowKey != null) {
                        val windowManager = activity.windowManager
                        windowManager.updatePreview(activity.currentWindowKey!!, previewPath)
                        AppLog.log("SearchResultActivity", "更新窗口预览图: $title")
                    } else {
                        val windowManager2 = activity.windowManager
                        val existingWindow = windowManager2.findWindowByUrl(url)
                        if (existingWindow != null) {
                            windowManager2.updatePreview(existingWindow.windowKey, previewPath)
                            AppLog.log("SearchResultActivity", "更新匹配窗口预览图: $title")
                        } else {
                            val defaultWindow = windowManager2.findDefaultWindow()
                            if (defaultWindow != null) {
                                windowManager2.updatePreview(defaultWindow.windowKey, previewPath)
                                AppLog.log("SearchResultActivity", "更新默认窗口预览图: $title")
                            }
                        }
                    }
                } else {
                    SearchResultActivity.Companion
                }
            }
        }
    }
}
