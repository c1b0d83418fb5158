/*
 * Keeps the app's list and hot-search state as LiveData and offers one fire-and-forget method per
 * operation. Each method launches a coroutine in viewModelScope that runs a body object given this
 * view model and the call's arguments, so the work is cancelled when the view model is cleared.
 * Hot-search lists are fetched here directly: the request runs on the IO dispatcher, blank titles
 * are dropped and the rest are ranked from 1. A HotSearchCallback built with 0 then gets the
 * response, or one built with 1 gets an error text. In the companion, onHotSearchResult stores a
 * list in the TimedCache before posting it, and onHotSearchMessage logs and reports a failure.
 */
package com.jalrotia.uollq.splash.vm

import LogUtils.Logger2
import NavigationModel.Platform
import NavigationModel.SearchHistoryType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.splash.HotSearchService
import com.app.splash.repo.NavHistoryRepo
import com.app.splash.repo.TimedCache
import com.dream.baselib.base.BaseViewModel
import com.dream.baselib.network.NetworkClient
import com.jalrotia.uollq.splash.model.BookmarkItem
import com.jalrotia.uollq.splash.model.BrowseHistory
import com.jalrotia.uollq.splash.model.HotSearchItem
import com.jalrotia.uollq.splash.model.HotSearchResponse
import com.jalrotia.uollq.splash.model.QuickNavItem
import com.jalrotia.uollq.splash.model.SearchHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home tab's, search screen's and lists' view model: bookmarks, quick navigation, browse and
 * search history (one list store for the whole app) and the hot-search lists (cached 30 minutes).
 * Each operation runs its body class of this package in viewModelScope.
 */
class MainViewModel : BaseViewModel() {

    /**
     * Both stores are obtained once, when the view model is created; the hot-search store is
     * written by onHotSearchResult below.
     */
    val browserDataRepository: NavHistoryRepo = NavHistoryRepo.getInstance()
    val hotSearchRepository: TimedCache = TimedCache.getInstance()

    /**
     * These are public and mutable, so anything holding the view model can set them; in this class
     * only _currentPlatformHotSearch is written, by onHotSearchResult.
     */
    val _bookmarks = MutableLiveData<List<BookmarkItem>>()
    val _quickNavItems = MutableLiveData<List<QuickNavItem>>()
    val _browseHistory = MutableLiveData<List<BrowseHistory>>()
    val _searchHistory = MutableLiveData<List<SearchHistory>>()
    val _bookmarkOperationResult = MutableLiveData<Boolean>()
    val _browseOperationResult = MutableLiveData<Boolean>()
    val _searchOperationResult = MutableLiveData<Boolean>()
    val _navOperationResult = MutableLiveData<Boolean>()
    val _currentPlatformHotSearch = MutableLiveData<HotSearchResponse>()

    /** The items of the platform's hot-search list last loaded. */
    val currentPlatformHotSearch: LiveData<List<HotSearchItem>> = _currentPlatformHotSearch.map { it.items }

    /** The hot item tapped last and its platform's name, for the screen that opens it. */
    var pendingItem: HotSearchItem? = null
    /**
     * setPendingItem sets this together with pendingItem; nothing here clears either one.
     */
    var pendingPlatformName: String? = null

    /**
     * Each call starts a new coroutine, so calling twice runs the body twice, and no call waits
     * for an earlier one.
     */
    fun initializeData() {
        viewModelScope.launch { InitDataCoroutine(this@MainViewModel)() }
    }

    fun loadBookmarks() {
        viewModelScope.launch { LoadBookmarksCoroutine(this@MainViewModel)() }
    }

    fun loadQuickNavItems() {
        viewModelScope.launch { LoadQuickNavCoroutine(this@MainViewModel)() }
    }

    fun loadBrowseHistory() {
        viewModelScope.launch { LoadBrowseHistoryLambda(this@MainViewModel)() }
    }

    fun loadSearchHistory() {
        viewModelScope.launch { LoadSearchHistoryLambda(this@MainViewModel)() }
    }

    /**
     * onSuccess defaults to null, so callers may omit it; it is handed to the body unchanged.
     */
    fun addBookmark(bookmark: BookmarkItem, onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch { AddBookmarkLambda(this@MainViewModel, bookmark, onSuccess)() }
    }

    fun deleteBookmark(id: String, onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch { DeleteBookmark(this@MainViewModel, id, onSuccess)() }
    }

    fun deleteQuickNav(id: String, onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch { DeleteQuickNav(this@MainViewModel, id, onSuccess)() }
    }

    fun addBrowseHistory(title: String, url: String) {
        // Here title and url come before the view model, unlike the argument order of the bookmark
        // bodies.
        viewModelScope.launch { AddBrowseHistoryLambda(title, url, this@MainViewModel)() }
    }

    fun clearBrowseHistory(onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch { ClearBrowseHistory(this@MainViewModel, onSuccess)() }
    }

    fun saveSearchHistory(keyword: String, type: SearchHistoryType) {
        viewModelScope.launch { SaveSearchHistory(keyword, type, this@MainViewModel)() }
    }

    fun clearSearchHistory(onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch { ClearSearchHistory(this@MainViewModel, onSuccess)() }
    }

    /** Shows the platform's cached list, or fetches it when none is cached or it has expired. */
    fun loadPlatformHotSearch(platform: Platform) {
        viewModelScope.launch { LoadHotSearchLambda(this@MainViewModel, platform)() }
    }

    fun setPendingItem(item: HotSearchItem, platformName: String) {
        pendingItem = item
        pendingPlatformName = platformName
    }

    /**
     * Asks the hot-search service for the platform's list (by its display name); the result goes to
     * onHotSearchResult, a failure's message to onHotSearchMessage.
     */
    fun fetchHotSearchFromNetwork(platform: Platform) {
        viewModelScope.launch {
            try {
                // Only the request runs on the IO dispatcher; the response is inspected after
                // switching back to the coroutine's own dispatcher.
                val response = withContext(Dispatchers.IO) {
                    // The service is looked up under the key hotSearch.
                    NetworkClient.service("hotSearch", HotSearchService::class.java)
                        .fetchDailyHot(platform.displayName)
                }
                // Read once: with Retrofit, body() is null for a non-2xx reply, so the check below
                // covers it and the error text can still show body?.code.
                val body = response.body()
                if (response.isSuccessful && body != null && body.code == 200) {
                    // Example: titles "A", null, " ", "B" keep A and B, ranked 1 and 2. Ranks are
                    // given after filtering, so they have no gaps. A null data list gives an empty
                    // list that is still cached and shown.
                    val items = body.data.orEmpty()
                        .mapNotNull { it.title?.takeIf(String::isNotBlank) }
                        .mapIndexed { index, title -> HotSearchItem(index + 1, title) }
                    // HotSearchResponse stamps the current time by default.
                    HotSearchCallback(this@MainViewModel, platform, 0).invoke(HotSearchResponse(platform, items))
                } else {
                    // Example message: a 500 reply with no body reads "HTTP 500, code null".
                    HotSearchCallback(this@MainViewModel, platform, 1)
                        .invoke("HTTP ${response.code()}, code ${body?.code}")
                }
            } catch (e: Exception) {
                // Any exception from the request or from reading the reply ends here; its message,
                // or toString when it has none, becomes the error text.
                HotSearchCallback(this@MainViewModel, platform, 1).invoke(e.message ?: e.toString())
            }
        }
    }

    companion object {
        /** Caches the fetched list and shows it. */
        @JvmStatic
        fun onHotSearchResult(viewModel: MainViewModel, platform: Platform, response: HotSearchResponse): Any {
            // Cached before posting, so a load that starts after this call finds the list in the
            // cache.
            viewModel.hotSearchRepository.put(platform, response)
            // postValue works from any thread; if two results are posted before the main thread
            // runs, observers see only the later one.
            viewModel._currentPlatformHotSearch.postValue(response)
            Logger2.info(viewModel.TAG, "获取${platform.displayName}热搜成功: ${response.items.size}条")
            return Unit
        }

        @JvmStatic
        fun onHotSearchMessage(viewModel: MainViewModel, platform: Platform, message: String): Any {
            Logger2.error(viewModel.TAG, "获取${platform.displayName}热搜失败: $message")
            // The user-facing text comes from showError in the base class; the detailed message
            // goes only to the log above.
            viewModel.showError("加载${platform.displayName}热搜失败")
            return Unit
        }

        // The four String callbacks of StringCallback; nothing in the app says more of them than
        // that a message arrives, so each one logs it.

        @JvmStatic
        fun handleStringResult(viewModel: MainViewModel, value: String): Any {
            // Logs at debug level with a "result" prefix and does nothing else.
            Logger2.d(viewModel.TAG, "result: $value")
            return Unit
        }

        @JvmStatic
        fun handleStringUpdate(viewModel: MainViewModel, value: String): Any {
            Logger2.d(viewModel.TAG, "update: $value")
            return Unit
        }

        @JvmStatic
        fun handleStringEvent(viewModel: MainViewModel, value: String): Any {
            Logger2.d(viewModel.TAG, "event: $value")
            return Unit
        }

        @JvmStatic
        fun handleStringValue(viewModel: MainViewModel, value: String): Any {
            Logger2.d(viewModel.TAG, "value: $value")
            return Unit
        }
    }
}
