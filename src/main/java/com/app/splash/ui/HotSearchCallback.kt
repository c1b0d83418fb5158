/*
 * Handles two search-screen events chosen by kind: kind 0 loads a hot-search response into the
 * fragment's adapter, and any other kind opens a tapped hot-search item in the result activity.
 * Both paths reach into the fragment for its adapter or context, so the fragment must be attached
 * when invoked. The payload is cast per kind, so callers must pass a HotSearchResponse or null for
 * 0, and a non-null HotSearchItem otherwise.
 */
package com.app.splash.ui

import android.content.Intent
import android.util.Log
import com.jalrotia.uollq.splash.model.HotSearchItem
import com.jalrotia.uollq.splash.model.HotSearchResponse
import LogUtils.Logger2
import java.net.URLEncoder

class HotSearchCallback(
    private val fragment: SearchFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null response is ignored, leaving the adapter's current list untouched.
                val response = p1 as HotSearchResponse?
                if (response != null) {
                    Logger2.log(
                        "SearchFragment",
                        "收到热搜数据: ${response.platform.displayName}, ${response.items.size}条"
                    )
                    val adapter = fragment.hotSearchAdapter
                    val items = response.items
                    // The adapter shows at most 30 entries
                    val shownItems = adapter.items
                    // The adapter's own list is cleared and refilled in place; a response with 45
                    // items shows only its first 30.
                    shownItems.clear()
                    shownItems.addAll(items.take(30))
                    Log.d(
                        "HotSearchAdapter",
                        "Adapter接收到数据: ${items.size}条，显示: ${shownItems.size}条"
                    )
                    Log.d(
                        "HotSearchAdapter",
                        "前3条标题: ${shownItems.take(3).map { it.title }}"
                    )
                    // A full refresh is needed because the backing list was mutated directly
                    // rather than through the adapter.
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                val item = p1 as HotSearchItem
                Logger2.log("SearchFragment", "点击热搜: ${item.title}")
                val keyword = item.title
                Logger2.log("SearchFragment", "跳转到搜索结果页面: $keyword")
                // Plain keywords go to the search engine, text that looks like a URL is opened as is
                val urlToLoad =
                    if (!keyword.startsWith("http://") && !keyword.startsWith("https://") &&
                        (!keyword.contains(".") || keyword.contains(" "))
                    ) {
                        "https://www.baidu.com/s?wd=" + URLEncoder.encode(keyword, "UTF-8")
                    } else {
                        // For example "weather today" has no dot and becomes an encoded search
                        // query, while "example.com" has a dot and no space, so it is loaded as
                        // is.
                        keyword
                    }
                // Both extras are set: the URL to load and the unmodified title as the keyword.
                val intent = Intent(fragment.requireContext(), SearchResultActivity::class.java)
                intent.putExtra("search_url", urlToLoad)
                intent.putExtra("search_keyword", keyword)
                fragment.startActivity(intent)
            }
        }
    }
}
