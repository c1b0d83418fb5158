/*
 * Tests SearchResultActivity with PlayedPageShadow in place of Robolectric's WebView shadow, so
 * page loads can be played through the page's own clients. freshState nulls the window manager
 * singleton and the preferences held by AppUtils and DeviceUtils, so each test builds them anew.
 * open() starts the activity with a search URL and navigation as the jump source. The tests then
 * play a followed link and check what history and favorites record, and what the menu sheet, the
 * more dialog and the windows button start.
 */
package com.jalrotia.uollq

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import androidx.fragment.app.DialogFragment
import app.browser.window.BrowserWindowManager
import app.concurrent.DeviceUtils
import app.util.AppUtils
import com.app.splash.ui.SearchResultActivity
import com.app.splash.ui.UoBottomSheetMenuDialogFragment
import com.app.splash.ui.WindowManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayedPageShadow::class])
class ResultPageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshState() {
        BrowserWindowManager.instance = null
        AppUtils.preferences = null
        DeviceUtils.prefs = null
    }

    private fun open(url: String) = Robolectric.buildActivity(SearchResultActivity::class.java,
        Intent(app, SearchResultActivity::class.java).putExtra("search_url", url).putExtra("jump_source", "navigation"))
        .setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bareDomainOpensHttpsAndPlayedPagesAreRecorded() {
        val page = open("example.com")
        val webView = page.binding.webView
        // A bare domain with no scheme is opened as https.
        assertEquals("https://example.com", webView.url)
        // A secure page loads no plain-HTTP scripts.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.settings.mixedContentMode)

        // Only played loads reach the page's clients, so history holds just the followed link; the
        // first page was loaded but never played.
        PlayedPageShadow.play(webView, "https://example.org/a")
        assertEquals(listOf("https://example.org/a"), page.favoriteHistoryRepository.getHistory().map { it.url })
    }

    @Test
    fun menuSheetSavesTheShownPageAndMoreSheetAndWindowsOpenTheirScreens() {
        val page = open("https://example.com")
        PlayedPageShadow.play(page.binding.webView, "https://example.org/a")

        // A long click on the fifth action shows the menu sheet; idling lets its fragment be added
        // so it can be found by tag.
        page.binding.fifthActionLayout.performLongClick()
        idle()
        val menu = page.supportFragmentManager.findFragmentByTag(UoBottomSheetMenuDialogFragment.TAG) as DialogFragment
        menu.requireDialog().findViewById<View>(R.id.btn_collect_site).performClick()
        // Collect saves the page currently shown, which is the played link and not the URL the
        // activity opened with.
        assertEquals(listOf("https://example.org/a"), page.favoriteHistoryRepository.getFavorites().map { it.url })

        // A plain click on the same action opens a different dialog, whose history button starts a
        // screen with type "history".
        page.binding.fifthActionLayout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_history).performClick()
        assertEquals("history", shadowOf(page).nextStartedActivity.getStringExtra("type"))
        page.binding.fourthActionLayout.performClick()
        assertEquals(WindowManagerActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
