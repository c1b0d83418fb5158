/*
 * Handles taps on the search-result page's bottom-sheet menu, with the constructor's action code
 * picking one branch: 0 bookmarks the current page, 1 and 3 open FavoriteHistoryActivity, 2
 * reloads the WebView, 4 wipes stored browsing data, and any other value finishes the activity.
 * Each branch reads what it needs through the passed SearchResultActivity (binding, repositories,
 * searchUrl) and then closes the dialog. Branches 0, 2, 4 and the fallback also request an
 * interstitial ad with the same key after dismissing.
 */
package com.jalrotia.uollq.splash.ui

import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.Toast
import com.app.splash.ui.FavoriteHistoryActivity
import com.app.splash.ui.SearchResultActivity
import com.dream.common.adn.AdManager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 搜索结果页菜单弹窗点击事件监听器
 * 根据不同的功能ID执行收藏网址、收藏、刷新、历史、清除痕迹、退出等操作
 */
class SearchResultMenuClickListener(
    private val activity: SearchResultActivity,
    private val dialog: BottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val TAG = "SearchResultActivity"
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // 直接保存当前网页到收藏
                LogUtils.Logger2.d(TAG, "点击收藏网址")
                // A null WebView title falls back to the search keyword, so the saved item always
                // has some title.
                val title = activity.binding.webView.title ?: activity.searchKeyword
                // An empty searchUrl means there is no page to bookmark, so only the failure toast
                // is shown.
                if (activity.searchUrl.isNotEmpty()) {
                    val url = activity.searchUrl
                    // Duplicates are detected by exact URL match only; a different title for the
                    // same URL still counts as already saved.
                    if (activity.favoriteHistoryRepository.getFavorites().any { it.url == url }) {
                        Toast.makeText(activity, "该网址已收藏", Toast.LENGTH_SHORT).show()
                    } else {
                        val repository = activity.favoriteHistoryRepository
                        val newUrl = activity.searchUrl
                        // The stored list is copied into a mutable list so the new entry can be
                        // put at index 0. For example, stored [A, B] plus new C becomes [C, A, B].
                        val favorites = repository.getFavorites().toMutableList()
                        // 新收藏插入列表最前面，已存在的网址不重复添加
                        if (favorites.none { it.url == newUrl }) {
                            favorites.add(
                                0,
                                BrowserModel.FavoriteItem(title, newUrl, System.currentTimeMillis())
                            )
                            // The whole list is serialized to JSON and written under the
                            // "favorites" key; apply() writes asynchronously.
                            val json = repository.gson.toJson(favorites)
                            repository.prefs.edit().putString("favorites", json).apply()
                        }
                        // The success toast is shown after the duplicate check whether or not
                        // anything was written.
                        Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "无法收藏当前页面", Toast.LENGTH_SHORT).show()
                }
                // The dialog closes on every outcome of this branch, including the failure case.
                dialog.dismiss()
                AdManager.showHalfScreenAd("interstitial_ad_on_search_result", activity)
            }
            1 -> {
                LogUtils.Logger2.d(TAG, "点击收藏")
                val intent = Intent(activity, FavoriteHistoryActivity::class.java)
                // Actions 1 and 3 open the same activity and differ only in this "type" extra.
                intent.putExtra("type", "favorite")
                activity.startActivity(intent)
                dialog.dismiss()
            }
            2 -> {
                LogUtils.Logger2.d(TAG, "点击刷新")
                activity.binding.webView.reload()
                dialog.dismiss()
                AdManager.showHalfScreenAd("interstitial_ad_on_search_result", activity)
            }
            3 -> {
                LogUtils.Logger2.d(TAG, "点击历史")
                val intent = Intent(activity, FavoriteHistoryActivity::class.java)
                intent.putExtra("type", "history")
                activity.startActivity(intent)
                dialog.dismiss()
            }
            4 -> {
                LogUtils.Logger2.d(TAG, "点击清除痕迹")
                try {
                    // Clearing traces also empties favorites and browse history, not just search
                    // history, cookies, web storage and cache. If a step throws, the later steps
                    // are skipped and only the failure toast is shown.
                    activity.favoriteHistoryRepository.saveFavorites(emptyList())
                    activity.favoriteHistoryRepository.saveHistory(emptyList())
                    val searchHistoryRepository = activity.searchHistoryRepository
                    // Search history is cleared by removing its key from preferences rather than
                    // by writing an empty list.
                    searchHistoryRepository.prefs.edit().remove(searchHistoryRepository.historyKey).apply()
                    // A null callback means the result of the asynchronous cookie removal is not
                    // observed.
                    CookieManager.getInstance().removeAllCookies(null)
                    WebStorage.getInstance().deleteAllData()
                    activity.binding.webView.clearHistory()
                    // Passing true also deletes the cache files on disk, not only the in-memory
                    // cache.
                    activity.binding.webView.clearCache(true)
                    Toast.makeText(activity, "痕迹清除完成", Toast.LENGTH_SHORT).show()
                    LogUtils.Logger2.d(TAG, "痕迹清除完成")
                } catch (e: Exception) {
                    LogUtils.Logger2.e(TAG, "清除痕迹失败: ${e.message}")
                    Toast.makeText(activity, "清除痕迹失败", Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
                AdManager.showHalfScreenAd("interstitial_ad_on_search_result", activity)
            }
            else -> {
                LogUtils.Logger2.d(TAG, "点击退出")
                // Reached for any action outside 0 to 4, including negative values.
                activity.finish()
                dialog.dismiss()
                AdManager.showHalfScreenAd("interstitial_ad_on_search_result", activity)
            }
        }
    }
}
