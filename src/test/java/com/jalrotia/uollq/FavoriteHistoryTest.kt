/*
 * Runs the favorites and history screen end to end on stored data. The test writes two favorites
 * and two history entries through FavoriteHistoryRepository, and adds a third entry by finishing a
 * page load in SearchResultActivity's web view. It opens FavoriteHistoryActivity on the history
 * tab and reads the visible text in view-tree order to check the day headings and the ordering. It
 * then switches to favorites, enters edit mode, selects all, and first cancels and then confirms
 * deletion, checking the repository and the edit controls after each step.
 */
package com.jalrotia.uollq

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.app.splash.repo.FavoriteHistoryRepository
import com.app.splash.ui.FavoriteHistoryActivity
import com.app.splash.ui.SearchResultActivity
import com.jalrotia.uollq.splash.model.BookmarkItem
import com.jalrotia.uollq.splash.model.BrowseHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FavoriteHistoryTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Walks the tree depth-first with children in index order, so positions in the result follow
     * screen order; hidden subtrees add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds the first TextView whose text matches exactly, then climbs to its nearest ancestor
     * with a click listener, which is the row. It returns null when no view has the text, and
     * first throws if no ancestor is clickable.
     */
    private fun row(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) generateSequence(view as View) { it.parent as? View }.first { it.hasOnClickListeners() }
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it), text) } }

    @Test
    fun listsByDayOpensEditsAndDeletesAfterConfirmation() {
        val repo = FavoriteHistoryRepository(RuntimeEnvironment.getApplication())
        val now = System.currentTimeMillis()
        // One day in milliseconds: 24 × 60 × 60 × 1000.
        val day = 86_400_000L
        repo.saveFavorites(listOf(BookmarkItem("A", "http://a/", now), BookmarkItem("B", "http://b/", now)))
        // Y is one day old and O is five days old, so they fall under the yesterday heading and a
        // dated heading.
        repo.saveHistory(listOf(BrowseHistory("Y", "http://y/", now - day), BrowseHistory("O", "http://o/", now - 5 * day)))
        // A page played on the result page is recorded by its page client.
        val page = Robolectric.buildActivity(SearchResultActivity::class.java,
            Intent().putExtra("search_url", "http://t/").putExtra("search_keyword", "T")).setup().get()
        val webView = page.findViewById<WebView>(R.id.webView)
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://t/")
        // Three distinct ids show that the visited page was added as a new entry.
        assertEquals(3, repo.getHistory().map { it.id }.toSet().size)

        val screen = Robolectric.buildActivity(FavoriteHistoryActivity::class.java, Intent().putExtra("type", "history")).setup().get()
        idle()
        val root = screen.window.decorView
        val shown = texts(root)
        // Entries older than yesterday are headed by month and day in this pattern, formatted in
        // the default locale.
        val older = SimpleDateFormat("M月d日", Locale.getDefault()).format(now - 5 * day)
        assertTrue(shown.toString(), shown.any { it.endsWith("今天") } && shown.any { it.endsWith("昨天") } && older in shown)
        // T, the newest, precedes Y, and Y precedes O, so history is listed newest first.
        assertTrue(shown.indexOf("T") < shown.indexOf("Y") && shown.indexOf("Y") < shown.indexOf("O"))
        assertEquals(Color.WHITE, screen.findViewById<TextView>(R.id.toggle).currentTextColor)
        // Clicking a history row opens that entry's URL as search_url.
        row(root, "http://y/")!!.performClick()
        assertEquals("http://y/", shadowOf(screen).nextStartedActivity.getStringExtra("search_url"))

        // The favorites tab takes the highlight and lists the favorites.
        screen.findViewById<View>(R.id.titleBarTitle).performClick()
        idle()
        assertEquals(Color.WHITE, screen.findViewById<TextView>(R.id.titleBarTitle).currentTextColor)
        assertTrue(texts(root).containsAll(listOf("A", "B")))

        val title = screen.findViewById<TextView>(R.id.titleText)
        title.performClick()
        idle()
        // Tapping the title enters edit mode, which relabels the title and shows the select-all
        // button.
        assertEquals("完成", title.text.toString())
        assertTrue(screen.findViewById<View>(R.id.allBtn).isShown)
        screen.findViewById<View>(R.id.allBtn).performClick()
        assertTrue(screen.favoriteAdapter.currentList.all { it.selected })

        screen.findViewById<View>(R.id.deleteBtn).performClick()
        // Cancel closes the dialog and leaves both favorites stored.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.etCancel).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, repo.getFavorites().size)

        screen.findViewById<View>(R.id.deleteBtn).performClick()
        // Confirming deletes every selected favorite and leaves edit mode, which hides select-all
        // again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.etConfirm).performClick()
        idle()
        assertEquals(0, repo.getFavorites().size)
        assertEquals("编辑", title.text.toString())
        assertFalse(screen.findViewById<View>(R.id.allBtn).isShown)
        assertTrue(screen.binding.listContainer.isShown)
    }
}
