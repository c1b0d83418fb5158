/*
 * These tests walk the search flow from the home screen. The home search box starts
 * SearchActivity, and sending text from its input starts SearchResultActivity with a `search_url`
 * extra. The history fragment lists saved keywords newest first and can reopen, delete or clear
 * them; the hot list shows cached results per platform tab. Each test first marks privacy as
 * agreed. Afterwards incognito is turned off if a test left it on, because the toggle would
 * otherwise carry into the next test.
 */
package com.jalrotia.uollq

import NavigationModel.Platform
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.app.splash.repo.TimedCache
import com.app.splash.ui.SearchActivity
import com.app.splash.ui.SearchFragment
import com.app.splash.ui.SearchHistoryFragment
import com.app.splash.ui.SearchResultActivity
import com.dream.baselib.utils.SpUtils
import com.jalrotia.uollq.splash.HomeActivity
import com.jalrotia.uollq.splash.adapter.SearchHistoryAdapter
import com.jalrotia.uollq.splash.model.HotSearchItem
import com.jalrotia.uollq.splash.model.HotSearchResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @Before
    fun agreed() = SpUtils.put(true, "privacy_agreed")

    @After
    fun incognitoOff() {
        if (AppUtils.isIncognitoMode()) AppUtils.toggleIncognitoMode()
    }

    /**
     * Runs whatever is queued on Robolectric's paused main looper, so posted UI work happens
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The search screen as the home tab's search box opens it. */
    private fun openFromHome(): ActivityController<SearchActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        idle()
        home.findViewById<View>(R.id.search_input).performClick()
        // `nextStartedActivity` removes the intent it returns, so each call sees the next started
        // screen.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup()
    }

    /** Types [text] and sends it; the screen it opens. */
    private fun SearchActivity.search(text: String): Intent {
        binding.searchInput.setText(text)
        // The search only fires on the IME search action. The helper returns the intent that
        // action started.
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return shadowOf(this).nextStartedActivity
    }

    private fun SearchActivity.history() =
        supportFragmentManager.findFragmentById(R.id.searchContainer) as SearchHistoryFragment

    private fun SearchHistoryFragment.keywords(): List<String> {
        // Reloads from storage first; otherwise the adapter would still hold the list from its
        // last load.
        loadHistory()
        return (binding.rvSearchHistory.adapter as SearchHistoryAdapter).items.map { it.keyword }
    }

    private fun RecyclerView.row(position: Int): View {
        // A RecyclerView creates no view holders until it is measured and laid out; a 1080×1500
        // frame leaves room for the first rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1500)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The expected result URL, with the keyword URL-encoded as UTF-8; for example, 天气 becomes
     * %E5%A4%A9%E6%B0%94.
     */
    private fun query(keyword: String) = "https://www.baidu.com/s?wd=" + java.net.URLEncoder.encode(keyword, "UTF-8")

    @Test
    fun homeSearchBoxOpensTheSearchScreenForKeywordsAndAddresses() {
        val screen = openFromHome()
        val search = screen.get()

        val opened = search.search("天气")
        assertEquals(SearchResultActivity::class.java.name, opened.component!!.className)
        assertEquals(query("天气"), opened.getStringExtra("search_url"))
        // An address goes on as typed; the result page gives it its scheme.
        assertEquals("example.com", search.search("example.com").getStringExtra("search_url"))

        screen.pause().resume()
        // Newest first: "example.com" was searched last, so it is listed first.
        assertEquals(listOf("example.com", "天气"), search.history().keywords())
    }

    @Test
    fun historyReopensDeletesAndClearsHotListSwitchesAndIncognitoSavesNothing() {
        val search = openFromHome().get()
        search.search("甲")
        search.search("乙")
        val history = search.history()
        val rows = history.binding.rvSearchHistory
        history.keywords()

        // The list is [乙, 甲], so row 1 is 甲. Reopening it searches again and moves it to the
        // front, giving [甲, 乙].
        rows.row(1).performClick()
        assertEquals(query("甲"), shadowOf(search).nextStartedActivity.getStringExtra("search_url"))
        assertEquals(listOf("甲", "乙"), history.keywords())

        // A row's icon starts edit mode; then it deletes its entry.
        rows.row(0).findViewById<View>(R.id.iv_history_icon).performClick()
        // The first tap on row 0's icon only enters edit mode; this second tap deletes 甲.
        rows.row(0).findViewById<View>(R.id.iv_history_icon).performClick()
        assertEquals(listOf("乙"), history.keywords())

        // 丙 is saved; 丁 is typed in incognito and must not be saved. Reopening 乙 in incognito also
        // leaves the order as [丙, 乙].
        search.search("丙")
        AppUtils.toggleIncognitoMode()
        search.search("丁")
        history.keywords()
        rows.row(1).performClick()
        assertEquals(query("乙"), shadowOf(search).nextStartedActivity.getStringExtra("search_url"))
        assertEquals(listOf("丙", "乙"), history.keywords())

        history.binding.tvClearHistory.performClick()
        assertEquals(emptyList<String>(), history.keywords())

        // The hot list: a cached list per platform, switched by its tab; an item opens its query.
        TimedCache.getInstance().put(Platform.DOUYIN, HotSearchResponse(Platform.DOUYIN, listOf(HotSearchItem(1, "萌宠日常"))))
        // Switching the tab loads the cached list asynchronously, so the loop polls with real
        // sleeps and looper idling for up to 5 seconds until the adapter holds the cached item.
        val hot = search.supportFragmentManager.findFragmentById(R.id.hot_search_container) as SearchFragment
        hot.douyinTab.performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (hot.hotSearchAdapter.items.map { it.title } != listOf("萌宠日常") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        // Tapping a hot item opens a search for its title, the same way a typed keyword does.
        hot.hotSearchList.row(0).performClick()
        assertEquals(query("萌宠日常"), shadowOf(search).nextStartedActivity.getStringExtra("search_url"))
    }
}
