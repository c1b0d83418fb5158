/*
 * Robolectric tests of the browser window list driven through real activities, all sharing one
 * BrowserWindowManager singleton. The first test lists a played search page with its url and a
 * bitmap preview. Closing its card empties the manager, and playing the page again after it
 * returns adds its url back. The second test fills the manager to 20 windows, expects the home
 * sheet to refuse another, and expects a card tap to open that window's url over home.
 */
package com.jalrotia.uollq

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.browser.window.BrowserWindowManager
import com.app.splash.ui.SearchResultActivity
import com.app.splash.ui.WindowManagerActivity
import androidx.recyclerview.widget.RecyclerView
import com.dream.baselib.utils.SpUtils
import com.jalrotia.uollq.splash.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayedPageShadow::class])
class WindowsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshWindows() {
        // The manager is a shared singleton, so clearing it keeps one test's windows, such as the
        // 20 added by the second test, out of the other test.
        BrowserWindowManager.instance = null
    }

    @Test
    fun playedPageIsListedWithPreviewAndTakesANewWindowOnceItsOwnIsClosed() {
        val page = Robolectric.buildActivity(SearchResultActivity::class.java,
            Intent(app, SearchResultActivity::class.java).putExtra("search_url", "https://example.com")).setup()
        val webView = page.get().binding.webView
        PlayedPageShadow.play(webView)
        // Stopping the page puts it in the background before the manager activity opens;
        // restart().resume() below brings it back in the same lifecycle order.
        page.pause().stop()

        val manager = Robolectric.buildActivity(WindowManagerActivity::class.java).setup().get()
        // Runs the posted main-thread work so the list has bound its first card before that card
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val card = manager.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("https://example.com", card.findViewById<TextView>(R.id.url_text).text)
        assertTrue(card.findViewById<ImageView>(R.id.preview_image).drawable is BitmapDrawable)

        card.findViewById<View>(R.id.close_button).performClick()
        val windows = BrowserWindowManager.getInstance(app).windows
        assertEquals(0, windows.size)
        page.restart().resume()
        PlayedPageShadow.play(webView)
        assertEquals(listOf("https://example.com"), windows.map { it.url })
    }

    @Test
    fun homeSheetOpensAWindowOverHomeAndRefusesThe21st() {
        SpUtils.put(true, "privacy_agreed")
        val windows = BrowserWindowManager.getInstance(app)
        // Windows w0 to w19, with urls ending /0 to /19, bring the count to the 20 that the toast
        // names.
        repeat(20) { windows.addWindow("w$it", "https://example.com/$it") }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.nav_window).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.actionAdd).performClick()
        // The toast says the window count has reached its limit of 20 and no more windows can be
        // added.
        assertEquals("窗口数量已达上限(20个)，无法添加更多窗口", ShadowToast.getTextOfLatestToast())

        // Position 0 holds w0, the first window added, which is why the started url ends in /0.
        val card = sheet.findViewById<RecyclerView>(R.id.windowRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        card.findViewById<View>(R.id.item_container).performClick()
        assertEquals("https://example.com/0", shadowOf(home).nextStartedActivity.getStringExtra("search_url"))
        assertFalse(home.isFinishing)
    }
}
