/*
 * Tests the home tab's hot-search list and its quick links against a StubServer filled by
 * HotSearchStub, reached through the hotSearch base URL property. Setup clears TimedCache so no
 * cached list carries over, marks privacy as agreed, and resets dialogs so getLatestDialog sees
 * only this test's dialogs. home builds HomeActivity and takes the BlankFragment out of the
 * navigation host. until drains the main looper every 20 ms for up to 5 s and fails on timeout,
 * since fetches finish on background threads. The tests cover platform switching with a 30-minute
 * cache, failures shown as toasts, and adding, opening, renaming and deleting quick links.
 */
package com.jalrotia.uollq

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.splash.HotSearchService
import com.app.splash.repo.FavoriteHistoryRepository
import com.app.splash.repo.TimedCache
import com.app.splash.ui.BlankFragment
import com.app.splash.ui.SearchResultActivity
import com.app.splash.ui.SearchResultWebViewClient
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.SpUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrotia.uollq.splash.HomeActivity
import com.jalrotia.uollq.splash.adapter.NavigationItemAdapter
import com.jalrotia.uollq.splash.model.HotSearchResponse
import com.jalrotia.uollq.splash.ui.SearchResultMenuClickListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.HotSearchStub
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val server = StubServer()
    private val hot = "/api/dailyhot/"
    private lateinit var base: String

    @Before
    fun startHotSearch() {
        HotSearchStub.register(server)
        base = server.start(0)
        System.setProperty(NetworkClient.BASE_URL_PROPERTY + "hotSearch", base)
        NetworkClient.register(false, "hotSearch", "http://127.0.0.1:9/")
        TimedCache.getInstance().cache.clear()
        SpUtils.put(true, "privacy_agreed")
        ShadowDialog.reset()
    }

    @After
    fun stop() {
        server.stop()
        System.setProperty(NetworkClient.BASE_URL_PROPERTY + "hotSearch", "http://127.0.0.1:9/")
        // Cleared so that a data file chosen by one test does not feed the next.
        System.clearProperty(HotSearchStub.DATA_PROPERTY)
    }

    /** Runs the main looper until [done] holds, letting background requests finish in real time. */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // On timeout the condition is checked once more, and the test fails with the message timed
        // out.
        assertTrue("timed out", done())
    }

    private fun home(): BlankFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home screen's content is the navigation host's primary fragment, which is cast to
        // BlankFragment.
        return home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as BlankFragment
    }

    private fun BlankFragment.titles() = hotSearchAdapter.items.map { it.title }

    @Test
    fun hotSearchShowsEachPlatformCachesRefreshesAndOpensAnItem() {
        val home = home()
        // Twelve titles make up the first platform's full list from the stub.
        until { home.titles().size == 12 }
        assertEquals("春节档电影预售开启", home.titles()[0])

        home.tvDouyin.performClick()
        until { home.titles() == listOf("家常菜十分钟做法", "萌宠日常", "街头音乐表演") }
        // Back to Weibo within 30 minutes: the cached list, no request.
        home.tvWeibo.performClick()
        until { home.titles().size == 12 }
        // Two requests were made, one per platform, so switching back was served from TimedCache.
        assertEquals(2, server.requests(hot).size)

        home.binding.tvRefresh.performClick()
        // Refresh ignores the cache and sends a third request.
        until { server.requests(hot).size == 3 }
        // A cached list older than 30 minutes is fetched again.
        val cache = TimedCache.getInstance()
        // Rewrites the cached entry with a timestamp 31 minutes old, past the 30-minute limit,
        // while keeping its items.
        cache.put(NavigationModel.Platform.DOUYIN, HotSearchResponse(NavigationModel.Platform.DOUYIN,
            cache.get(NavigationModel.Platform.DOUYIN).items, System.currentTimeMillis() - 31 * 60_000))
        home.tvDouyin.performClick()
        until { server.requests(hot).size == 4 && home.titles().size == 3 }
        // The fourth request names the platform in its title query parameter.
        assertEquals("抖音", server.requests(hot)[3].query["title"])

        // The list is laid out by hand so that RecyclerView creates view holders; without a size
        // the lookup below returns null.
        home.rvHotSearch.layout(0, 0, 1080, 2000)
        home.rvHotSearch.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val open = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, open.component!!.className)
        // The clicked item's title is URL-encoded into the wd parameter of the search URL.
        assertEquals("https://www.baidu.com/s?wd=%E8%90%8C%E5%AE%A0%E6%97%A5%E5%B8%B8", open.getStringExtra("search_url"))
    }

    @Test
    fun failedFetchShowsItsMessage() {
        // A data file holding one title for one platform replaces the stub's default lists.
        val data = File.createTempFile("hot", ".json").apply { writeText("""{"微博": ["一条"]}""") }
        System.setProperty(HotSearchStub.DATA_PROPERTY, data.path)
        val home = home()
        until { home.titles() == listOf("一条") }

        // A platform the service doesn't know.
        home.tvBilibili.performClick()
        until { ShadowToast.getTextOfLatestToast() == "加载哔哩哔哩热搜失败" }
        // The same answer fetched by its address, as BaseResponse.
        val answer = runBlocking {
            NetworkClient.service("hotSearch", HotSearchService::class.java).fetchDefault("api/dailyhot/?title=哔哩哔哩")
        }
        // The stub answers the unknown platform with code 404 in the body.
        assertEquals(404, answer.body()!!.code)
        // The service is down.
        server.stop()
        home.tvToutiao.performClick()
        until { ShadowToast.getTextOfLatestToast() == "加载今日头条热搜失败" }
        // The failed fetch leaves the earlier list in place.
        assertEquals(listOf("一条"), home.titles())
    }

    @Test
    fun quickLinksAddFromFavoritesAndHistoryOpenRenameDeleteAndKeepTheirIcons() {
        // A page saved to favorites from the result page's menu, and another visited.
        val favorite = base + "fav"
        // Both pages live on the stub server, so the favicon requests for them arrive there.
        val seen = base + "seen"
        val page = Robolectric.buildActivity(SearchResultActivity::class.java,
            Intent().putExtra("search_url", favorite).putExtra("search_keyword", "收藏页")).setup().get()
        // Menu position 0 saves the current page to favorites, as the repository check below
        // shows.
        SearchResultMenuClickListener(page, BottomSheetDialog(page), 0).onClick(null)
        SearchResultWebViewClient(page).onPageFinished(page.binding.webView, seen)
        val repository = FavoriteHistoryRepository(page)
        // A saved entry's iconUrl is the page URL itself, and the same holds for a history entry.
        assertEquals(favorite, repository.getFavorites()[0].iconUrl)
        assertEquals(seen, repository.getHistory()[0].iconUrl)

        var home = home()
        val row = home.binding.layoutNavigationSites
        row.findViewById<View>(R.id.action_add).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.navigationRecyclerView)
        fun addFirstRow(url: String) {
            // Waits until the sheet's list shows the expected page first, then lays the list out
            // so that row 0 has a view holder to click.
            until { (list.adapter as NavigationItemAdapter).currentList.firstOrNull()?.url == url }
            list.layout(0, 0, 1080, 1500)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        addFirstRow(favorite)
        // selectedTab switches the sheet from favorites to history.
        sheet.findViewById<View>(R.id.selectedTab).performClick()
        addFirstRow(seen)
        sheet.dismiss()
        // Links are kept in the order they were added.
        assertEquals(listOf(favorite, seen), home.navigationSites.map { it.url })
        // Each icon is asked of the site's own host and port.
        until { server.requests("/favicon.ico").isNotEmpty() }

        fun site(index: Int) = row.getChildAt(index) as LinearLayout
        site(0).performClick()
        assertEquals(favorite, shadowOf(home.requireActivity()).nextStartedActivity.getStringExtra("search_url"))

        site(0).performLongClick()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<TextView>(R.id.etSiteName).text = "我的收藏"
        popup.findViewById<View>(R.id.tvComplete).performClick()
        // Child 1 of a site view is its name label.
        assertEquals("我的收藏", (site(0).getChildAt(1) as TextView).text.toString())

        site(1).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llDeleteSite).performClick()
        // Deleting asks for confirmation in a second dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogConfirm).performClick()

        // A fresh HomeActivity reads the links back from storage, so the rename has survived and
        // the deleted link is gone.
        home = home()
        assertEquals(listOf("我的收藏"), home.navigationSites.map { it.name })
        // One site but two children, because the row also holds the action_add view.
        assertEquals(2, home.binding.layoutNavigationSites.childCount)
    }
}
