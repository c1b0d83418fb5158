/*
 * Records page updates in the activity's window list, with kind 0 taking a favicon URL and any
 * other kind taking a preview path. Each looks for the target window in order: the activity's
 * current window key, then a window already holding this URL, then a fallback, which is a newly
 * added window for favicons and the default window for previews. A URL match found for a favicon
 * becomes the current key, so later calls skip the search.
 */
package com.app.splash.ui

import LogUtils.Logger2

class WindowUpdateCallback(
    private val activity: SearchResultActivity,
    private val title: String,
    private val url: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null favicon is still passed on when updating an existing window, but no icon
                // is set on a newly added one.
                val faviconUrl = p1 as String?
                if (activity.currentWindowKey != null) {
                    val windowManager = activity.windowManager
                    windowManager.updateWindowInfo(
                        activity.currentWindowKey!!,
                        title,
                        url,
                        faviconUrl
                    )
                    Logger2.log("SearchResultActivity", "更新现有窗口: $title")
                } else {
                    val windowManager = activity.windowManager
                    val existingWindowByUrl = windowManager.findWindowByUrl(url)
                    if (existingWindowByUrl != null) {
                        windowManager.updateWindowInfo(
                            existingWindowByUrl.id,
                            title,
                            url,
                            faviconUrl
                        )
                        // Remembering the matched id sends later favicon and preview updates
                        // straight to this window.
                        activity.currentWindowKey = existingWindowByUrl.id
                        Logger2.log("SearchResultActivity", "更新已存在的窗口: $title")
                    } else if (activity.isUrlLike(url) && windowManager.addWindow(
                            title,
                            url
                        )
                    ) {
                        // The first window after sorting receives the icon
                        val sortedWindows = windowManager.windows.sortedByDescending { it.timestamp }
                        // Reached only when the URL looks like a URL and addWindow reports
                        // success; the newest window by timestamp gets the icon, so with
                        // timestamps 5 and 9 the window stamped 9 is updated.
                        if (!sortedWindows.isEmpty() && faviconUrl != null) {
                            windowManager.updatePreview(sortedWindows[0].id, faviconUrl)
                        }
                        Logger2.log("SearchResultActivity", "创建新窗口: $title")
                    }
                }
            }

            else -> {
                // A null preview path ends the call with no change; unlike the favicon path, no
                // window is created here and a URL match is not stored as the current key.
                val previewPath = p1 as String?
                if (previewPath != null) {
                    if (activity.currentWindowKey != null) {
                        val windowManager = activity.windowManager
                        windowManager.updatePreview(activity.currentWindowKey!!, previewPath)
                        Logger2.log("SearchResultActivity", "更新窗口预览图: $title")
                    } else {
                        val windowManager = activity.windowManager
                        val existingWindow = windowManager.findWindowByUrl(url)
                        if (existingWindow != null) {
                            windowManager.updatePreview(existingWindow.id, previewPath)
                            Logger2.log("SearchResultActivity", "更新匹配窗口预览图: $title")
                        } else {
                            // With no current key, no URL match and no default window, the preview
                            // is dropped.
                            val defaultWindow = windowManager.findDefaultWindow()
                            if (defaultWindow != null) {
                                windowManager.updatePreview(defaultWindow.id, previewPath)
                                Logger2.log("SearchResultActivity", "更新默认窗口预览图: $title")
                            }
                        }
                    }
                }
            }
        }
    }
}
