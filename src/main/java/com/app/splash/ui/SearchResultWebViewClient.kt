/*
 * Feeds a search-result WebView's page events back into its SearchResultActivity. Both page start
 * and page finish write the current URL into activity.searchUrl and refresh the window state and
 * window count. Page finish also records browsing history outside incognito mode and schedules a
 * suffix check two seconds later. Navigation requests take one of three paths: the in-app home
 * address returns to HomeActivity, http, https and file URLs load normally, and anything else goes
 * to the activity's invalid-URL handler.
 */
package com.app.splash.ui

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.AppUtils
import com.jalrotia.uollq.splash.HomeActivity

class SearchResultWebViewClient(val activity: SearchResultActivity) : WebViewClient() {

    /**
     * When the WebView has no title, the search keyword stands in, both for the history entry and
     * for the window state.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogUtils.Logger2.d("SearchResultActivity", "页面加载完成: $url")
        url?.let {
            activity.searchUrl = it // 更新当前搜索URL

            // 检查是否为无痕模式
            if (!AppUtils.isIncognitoMode()) {
                // 正常模式：保存到历史记录
                // 获取当前页面标题
                val pageTitle = view?.title ?: activity.searchKeyword

                val browserRepository = activity.favoriteHistoryRepository
                // The whole history is rebuilt and saved. For example, revisiting a URL stored at
                // position 5 moves it to position 0 with a fresh timestamp, so that URL appears
                // only once.
                val updatedHistory = browserRepository.getHistory().toMutableList()
                // 去掉同一URL的旧记录，新记录放在最前面
                updatedHistory.removeAll { entry -> entry.url == it }
                updatedHistory.add(0, NavigationModel.HistoryEntity(pageTitle, it, System.currentTimeMillis()))
                // 最多保留 100 条
                if (updatedHistory.size > 100) {
                    updatedHistory.subList(100, updatedHistory.size).clear()
                }
                browserRepository.saveHistory(updatedHistory)
                LogUtils.Logger2.i("SearchResultActivity", "已添加到浏览历史")
            } else {
                LogUtils.Logger2.i(
                    "SearchResultActivity",
                    "无痕模式：不记录浏览历史"
                )
            }

            // The window state is updated in both modes, unlike history.
            val pageTitle = view?.title ?: activity.searchKeyword
            SearchResultActivity.updateWindowState(activity, pageTitle, it)
        }
        activity.updateNavigationButtons()
        activity.updateWindowCount()
        // This runs on the WebView's message queue 2000 ms after every finished page, even when
        // url was null.
        activity.binding.webView.postDelayed({
            SearchResultActivity.checkAndAppendSuffix(activity)
        }, 2000)
    }

    /**
     * Until the page finishes, the window is labelled with the search keyword instead of the page
     * title.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LogUtils.Logger2.d("SearchResultActivity", "开始加载页面: $url")
        url?.let {
            activity.searchUrl = it
            val pageTitle = activity.searchKeyword // 使用当前搜索关键词

            // 更新窗口标题和地址
            SearchResultActivity.updateWindowState(activity, pageTitle, it)
            activity.updateWindowCount()
            LogUtils.Logger2.i(
                "SearchResultActivity",
                "页面开始加载时更新窗口状态: $pageTitle - $it"
            )
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        LogUtils.Logger2.e(
            "SearchResultActivity", "页面加载错误: ${error?.description}")
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request or URL falls through to the default WebViewClient decision below.
        val url = request?.url?.toString()
        if (url != null) {
            LogUtils.Logger2.i("SearchResultActivity", "WebView尝试加载URL: $url")

            // 检查是否是应用首页URL
            val isAppHome = url == "app://home"
            if (isAppHome) {
                LogUtils.Logger2.i(
                    "SearchResultActivity",
                    "WebView中检测到应用首页URL，跳转到首页"
                )
            }
            if (isAppHome) {
                // 检测到应用首页URL，跳转到HomeActivity
                val intent = Intent(activity, HomeActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and removes activities
                // above it; this activity then finishes too.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
                activity.finish()
                return true // 已处理URL加载
            } else {
                if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
                    // 有效的URL，正常加载
                    activity.searchUrl = url // 更新当前URL
                    return false // 继续加载
                } else {
                    LogUtils.Logger2.w(
                        "SearchResultActivity",
                        "WebView中检测到无效URL: $url"
                    )
                    activity.handleInvalidUrl(url)
                    return true // 已处理无效URL
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
