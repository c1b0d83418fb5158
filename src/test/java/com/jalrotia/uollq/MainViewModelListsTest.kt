/*
 * Exercises MainViewModel's bookmark, quick navigation, browse history and search history
 * operations under Robolectric. Before each test, ClickTracker's preferences are emptied, the
 * repository singleton is dropped and a new view model is built. An operation runs through
 * after(). after() nulls the watched LiveData and all four operation results, runs the action,
 * then pumps the main looper until a value appears. That way each assertion sees only what that
 * action posted. The tests also read the strings the lists are stored under, such as
 * bookmark_list, to check that each change reached preferences.
 */
package com.jalrotia.uollq

import NavigationKit.ClickTracker
import NavigationModel.SearchHistoryType
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.app.splash.repo.FavoriteHistoryRepository
import com.app.splash.repo.NavHistoryRepo
import com.jalrotia.uollq.splash.model.BookmarkItem
import com.jalrotia.uollq.splash.model.QuickNavItem
import com.jalrotia.uollq.splash.vm.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MainViewModel's list operations on their store (NavHistoryRepo), each changed, reloaded and posted. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelListsTest {
    private lateinit var vm: MainViewModel

    @Before
    fun freshStore() {
        // App sets the store's preferences once per run: empty them for each test.
        ClickTracker.sharedPreferences!!.edit().clear().commit()
        // Dropping the singleton makes the new view model build a fresh repository over the
        // emptied preferences instead of reusing lists loaded by an earlier test.
        NavHistoryRepo.instance = null
        vm = MainViewModel()
    }

    /** Clears [live] and the results, runs [action], then the main looper until [live] holds a new value. */
    private fun <T> after(live: MutableLiveData<T>, action: () -> Unit): T {
        // The four operation results are nulled too, so a result read after the call was posted by
        // this action and not left over from an earlier one.
        listOf(live, vm._bookmarkOperationResult, vm._navOperationResult, vm._browseOperationResult, vm._searchOperationResult)
            .forEach { (it as MutableLiveData<Any?>).value = null }
        action()
        settle { live.value != null }
        // If nothing arrives within settle's 5 seconds, the value is still null and the !! throws,
        // which fails the test.
        return live.value!!
    }

    private fun settle(done: () -> Boolean) {
        // The wait gives up after 5 seconds, and the caller's assertions then fail on whatever
        // state was reached. The sleep between idles gives background work time to post to the
        // looper.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun bookmarksAddDeleteAndLoadNewestFirst() {
        after(vm._bookmarks) { vm.addBookmark(BookmarkItem("", "A", "http://a/", 1)) }
        assertEquals(true, vm._bookmarkOperationResult.value)
        // Items go in with an empty first field; the ids read back, "2" for B and "1" for A, are
        // the ones deleteBookmark takes, and the list is newest first.
        val added = after(vm._bookmarks) { vm.addBookmark(BookmarkItem("", "B", "http://b/", 2)) }
        assertEquals(listOf("B" to "2", "A" to "1"), added.map { it.title to it.id })
        // A URL that is already bookmarked is refused with false, even under a different title.
        assertEquals(false, after(vm._bookmarkOperationResult) { vm.addBookmark(BookmarkItem("", "A2", "http://a/", 3)) })
        assertTrue(ClickTracker.getString("bookmark_list", "")!!.contains("http://b/"))
        // The screens' favorites are a store of their own.
        assertEquals(0, FavoriteHistoryRepository(RuntimeEnvironment.getApplication()).getFavorites().size)

        assertEquals(listOf("A"), after(vm._bookmarks) { vm.deleteBookmark("2") }.map { it.title })
        assertEquals(true, vm._bookmarkOperationResult.value)
        // Deleting an id that no longer exists reports false.
        assertEquals(false, after(vm._bookmarkOperationResult) { vm.deleteBookmark("2") })
        assertEquals(listOf("A"), after(vm._bookmarks) { vm.loadBookmarks() }.map { it.title })
    }

    @Test
    fun quickNavDeleteAndLoad() {
        // Items are put straight into the repository's list, because only loading and deleting are
        // under test here; loading returns them in the reverse of the order they were added.
        vm.browserDataRepository.quickNavList += listOf(QuickNavItem("1", "A", "http://a/", 1), QuickNavItem("2", "B", "http://b/", 2))
        assertEquals(listOf("B", "A"), after(vm._quickNavItems) { vm.loadQuickNavItems() }.map { it.title })
        assertEquals(listOf("A"), after(vm._quickNavItems) { vm.deleteQuickNav("2") }.map { it.title })
        assertEquals(true, vm._navOperationResult.value)
        assertEquals(false, after(vm._navOperationResult) { vm.deleteQuickNav("2") })
        // The deletion is written through to preferences, which still hold A's URL.
        assertTrue(ClickTracker.getString("quick_nav_list", "")!!.contains("http://a/"))
    }

    @Test
    fun browseHistoryAddLoadAndClear() {
        // The repository's own list is kept so the test can wait on it directly rather than on
        // LiveData.
        val stored = vm.browserDataRepository.browseHistoryList
        vm.addBrowseHistory("T", "http://t/")
        settle { stored.size == 1 }
        // The same URL under a new title updates the one entry: the id stays "1", the title
        // becomes T2 and visitCount goes to 2.
        vm.addBrowseHistory("T2", "http://t/")
        settle { stored[0].visitCount == 2 }
        val loaded = after(vm._browseHistory) { vm.loadBrowseHistory() }
        assertEquals(listOf(Triple("1", "T2", 2)), loaded.map { Triple(it.id, it.title, it.visitCount) })
        assertEquals(emptyList<Any>(), after(vm._browseHistory) { vm.clearBrowseHistory() })
        assertEquals(true, vm._browseOperationResult.value)
        // Clearing history that is already empty reports false, and the stored string stays "[]".
        assertEquals(false, after(vm._browseOperationResult) { vm.clearBrowseHistory() })
        assertEquals("[]", ClickTracker.getString("browse_history_list", ""))
    }

    @Test
    fun searchHistorySaveLoadAndClear() {
        after(vm._searchHistory) { vm.saveSearchHistory("k", SearchHistoryType.KEYWORD) }
        // Saving the same keyword twice still leaves a single entry.
        assertEquals(listOf("k"), after(vm._searchHistory) { vm.saveSearchHistory("k", SearchHistoryType.KEYWORD) }.map { it.keyword })
        assertEquals(listOf("k"), after(vm._searchHistory) { vm.loadSearchHistory() }.map { it.keyword })
        assertEquals(emptyList<Any>(), after(vm._searchHistory) { vm.clearSearchHistory() })
        assertEquals(true, vm._searchOperationResult.value)
        assertEquals(false, after(vm._searchOperationResult) { vm.clearSearchHistory() })
        assertEquals("[]", ClickTracker.getString("search_history_list", ""))
    }

    @Test
    fun initializeDataLoadsAllFourStoredLists() {
        after(vm._bookmarks) { vm.addBookmark(BookmarkItem("", "A", "http://a/", 1)) }
        after(vm._searchHistory) { vm.saveSearchHistory("k", SearchHistoryType.KEYWORD) }
        // Replacing both the singleton and the view model makes initializeData read the lists back
        // from preferences rather than from memory.
        NavHistoryRepo.instance = null
        vm = MainViewModel()
        val lists = listOf(vm._bookmarks, vm._quickNavItems, vm._browseHistory, vm._searchHistory)
        vm.initializeData()
        // Waits for all four lists. Quick navigation and browse history were never written, so
        // they must load as empty lists, giving the sizes 1, 0, 0, 1.
        settle { lists.all { it.value != null } }
        assertEquals(listOf(1, 0, 0, 1), lists.map { it.value!!.size })
        assertEquals(listOf("A"), vm._bookmarks.value!!.map { it.title })
        assertEquals(listOf("k"), vm._searchHistory.value!!.map { it.keyword })
    }
}
