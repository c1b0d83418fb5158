package com.jalrotia.uollq

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.concurrent.DeviceUtils
import app.util.AppUtils
import com.app.splash.repo.FavoriteHistoryRepository
import com.app.splash.ui.SearchResultActivity
import com.dream.baselib.utils.SpUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrotia.uollq.splash.HomeActivity
import com.jalrotia.uollq.splash.model.BookmarkItem
import com.jalrotia.uollq.splash.model.BrowseHistory
import com.jalrotia.uollq.splash.ui.SearchResultMenuClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsSheetTest {
    private val repo by lazy { FavoriteHistoryRepository(RuntimeEnvironment.getApplication()) }

    @Before
    fun storedFavoriteAndVisit() {
        SpUtils.put(true, "privacy_agreed")
        AppUtils.preferences = null
        DeviceUtils.prefs = null
        repo.saveFavorites(listOf(BookmarkItem("A", "http://a/", 1)))
        repo.saveHistory(listOf(BrowseHistory("T", "http://t/", 1)))
    }

    @Test
    fun sheetTogglesIncognitoAndClearTracesEmptiesFavoritesAndBrowseHistory() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        home.findViewById<View>(R.id.nav_tools).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is the sheet that tapping `nav_tools` opened.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btn_mode_no_track).performClick()
        // Each mode button switches its label to the mode's exit text and shows a toast.
        assertEquals("退出无痕", sheet.findViewById<TextView>(R.id.tv_mode_no_track).text.toString())
        assertEquals("已进入无痕模式，不会记录浏览历史", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<View>(R.id.btn_mode_no_image).performClick()
        assertEquals("退出无图", sheet.findViewById<TextView>(R.id.tv_mode_no_image).text.toString())

        // The result page reads both modes: no images, and a played page is not recorded.
        val page = Robolectric.buildActivity(SearchResultActivity::class.java, Intent().putExtra("search_url", "http://p/")).setup().get()
        val webView = page.findViewById<WebView>(R.id.webView)
        // No-image mode shows up as `loadsImagesAutomatically` being false on the result page's
        // WebView.
        assertEquals(false, webView.settings.loadsImagesAutomatically)
        // Calling `onPageFinished` directly stands in for a page load. With incognito on, history
        // keeps only the seeded entry.
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://p/")
        assertEquals(listOf("http://t/"), repo.getHistory().map { it.url })

        sheet.findViewById<View>(R.id.btn_clear).performClick()
        assertEquals("痕迹清除完成", ShadowToast.getTextOfLatestToast())
        // Clearing removes the seeded favorite and the history entry alike, so the two sizes add
        // up to 0.
        assertEquals(0, repo.getFavorites().size + repo.getHistory().size)
    }

    @Test
    fun resultPageClearTracesEmptiesBrowseHistory() {
        val page = Robolectric.buildActivity(SearchResultActivity::class.java, Intent().putExtra("search_url", "http://p/")).setup().get()
        val webView = page.findViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://p/")
        // Outside incognito the finished page is put in front of the seeded entry.
        assertEquals(listOf("http://p/", "http://t/"), repo.getHistory().map { it.url })

        // Item 4 of the result page's menu runs the same clearing as the sheet's button; the view
        // argument is passed as null.
        SearchResultMenuClickListener(page, BottomSheetDialog(page), 4).onClick(null)
        assertEquals("痕迹清除完成", ShadowToast.getTextOfLatestToast())
        assertTrue(repo.getFavorites().isEmpty() && repo.getHistory().isEmpty())
    }
}
