/*
 * Holds four in-memory lists (quick navigation, search history, bookmarks and browse history) and
 * four id counters in one lazily created shared instance. The constructor reads each list as JSON
 * and each counter as text from ClickTracker, falling back to empty lists and to 1. save writes
 * copies of the same values back under the same keys. The lists and counters are public and have
 * no mutators here, so changes reach the store only when persist or save runs.
 */
package com.app.splash.repo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import com.dream.baselib.utils.GsonUtils;
import com.jalrotia.uollq.splash.model.BookmarkItem;
import com.jalrotia.uollq.splash.model.BrowseHistory;
import com.jalrotia.uollq.splash.model.QuickNavItem;
import com.jalrotia.uollq.splash.model.SearchHistory;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import LogUtils.Logger2;
import NavigationKit.ClickTracker;

public final class NavHistoryRepo {

    /**
     * Volatile, so a thread that reads a non-null value also sees the lists and counters its
     * constructor filled.
     */
    public static volatile NavHistoryRepo instance;

    public static final NavHistoryRepoCompanion Companion = new NavHistoryRepoCompanion();

    /**
     * Like the three lists below, this list starts empty and is replaced in the constructor only
     * when its stored JSON parses to a non-empty list.
     */
    public final ArrayList<QuickNavItem> quickNavList = new ArrayList<>();

    public final ArrayList<SearchHistory> searchHistoryList = new ArrayList<>();

    public final ArrayList<BookmarkItem> bookmarkList = new ArrayList<>();

    public final ArrayList<BrowseHistory> browseHistoryList = new ArrayList<>();

    /**
     * Each counter starts at 1, is overwritten from its own key in the constructor, and is saved
     * as decimal text.
     */
    public final AtomicLong navIdCounter = new AtomicLong(1);

    public final AtomicLong searchIdCounter = new AtomicLong(1);

    public final AtomicLong bookmarkIdCounter = new AtomicLong(1);

    public final AtomicLong browseIdCounter = new AtomicLong(1);

    // Loads the persisted lists and id counters; on any failure everything is reset.
    public NavHistoryRepo() {
        try {
            List savedBrowseHistory;
            List savedBookmarks;
            List savedSearchHistory;
            List savedQuickNav;
            // An absent or empty value (the default is "") skips parsing; each of the four lists
            // repeats this read, parse and copy pattern under its own key.
            String quickNavJson = ClickTracker.getString("quick_nav_list", "");
            if (quickNavJson.length() > 0) {
                try {
                    savedQuickNav = (List) GsonUtils.fromJson(quickNavJson, new QuickNavTypeToken().getType());
                } catch (Exception e) {
                    // A parse failure affects only this list: it is logged and the list stays
                    // empty while the other keys still load.
                    Logger2.error2("解析列表失败: quick_nav_list", e);
                    savedQuickNav = CollectionsKt.emptyList();
                }
            } else {
                savedQuickNav = CollectionsKt.emptyList();
            }
            // The null check covers stored JSON such as "null", which Gson parses to null; clear
            // followed by addAll replaces the contents rather than appending to them.
            if (savedQuickNav != null && !savedQuickNav.isEmpty()) {
                this.quickNavList.clear();
                this.quickNavList.addAll(savedQuickNav);
            }
            String searchHistoryJson = ClickTracker.getString("search_history_list", "");
            if (searchHistoryJson.length() > 0) {
                try {
                    savedSearchHistory = (List) GsonUtils.fromJson(searchHistoryJson, new SearchHistoryTypeToken().getType());
                } catch (Exception e2) {
                    Logger2.error2("解析列表失败: search_history_list", e2);
                    savedSearchHistory = CollectionsKt.emptyList();
                }
            } else {
                savedSearchHistory = CollectionsKt.emptyList();
            }
            if (savedSearchHistory != null && !savedSearchHistory.isEmpty()) {
                this.searchHistoryList.clear();
                this.searchHistoryList.addAll(savedSearchHistory);
            }
            String bookmarkJson = ClickTracker.getString("bookmark_list", "");
            if (bookmarkJson.length() > 0) {
                try {
                    savedBookmarks = (List) GsonUtils.fromJson(bookmarkJson, new BookmarkTypeToken().getType());
                } catch (Exception e3) {
                    Logger2.error2("解析列表失败: bookmark_list", e3);
                    savedBookmarks = CollectionsKt.emptyList();
                }
            } else {
                savedBookmarks = CollectionsKt.emptyList();
            }
            if (savedBookmarks != null && !savedBookmarks.isEmpty()) {
                this.bookmarkList.clear();
                this.bookmarkList.addAll(savedBookmarks);
            }
            String browseHistoryJson = ClickTracker.getString("browse_history_list", "");
            if (browseHistoryJson.length() > 0) {
                try {
                    savedBrowseHistory = (List) GsonUtils.fromJson(browseHistoryJson, new BrowseHistoryTypeToken().getType());
                } catch (Exception e4) {
                    Logger2.error2("解析列表失败: browse_history_list", e4);
                    savedBrowseHistory = CollectionsKt.emptyList();
                }
            } else {
                savedBrowseHistory = CollectionsKt.emptyList();
            }
            if (savedBrowseHistory != null && !savedBrowseHistory.isEmpty()) {
                this.browseHistoryList.clear();
                this.browseHistoryList.addAll(savedBrowseHistory);
            }
            // A missing key gives "1". Text that is not a whole number, such as "12a", makes
            // toLongOrNull return null, so the counter falls back to 1, while "42" gives 42.
            String navCounter = ClickTracker.getString("nav_id_counter", "1");
            Long navId = StringsKt.toLongOrNull(navCounter);
            this.navIdCounter.set(navId != null ? navId.longValue() : 1L);
            String searchCounter = ClickTracker.getString("search_id_counter", "1");
            Long searchId = StringsKt.toLongOrNull(searchCounter);
            this.searchIdCounter.set(searchId != null ? searchId.longValue() : 1L);
            String bookmarkCounter = ClickTracker.getString("bookmark_id_counter", "1");
            Long bookmarkId = StringsKt.toLongOrNull(bookmarkCounter);
            this.bookmarkIdCounter.set(bookmarkId != null ? bookmarkId.longValue() : 1L);
            String browseCounter = ClickTracker.getString("browse_id_counter", "1");
            Long browseId = StringsKt.toLongOrNull(browseCounter);
            this.browseIdCounter.set(browseId != null ? browseId.longValue() : 1L);
        } catch (Exception e5) {
            e5.printStackTrace();
            this.quickNavList.clear();
            this.searchHistoryList.clear();
            this.bookmarkList.clear();
            this.browseHistoryList.clear();
            this.navIdCounter.set(1L);
            this.searchIdCounter.set(1L);
            this.bookmarkIdCounter.set(1L);
            this.browseIdCounter.set(1L);
        }
    }

    /** The one store; built on first use from the preferences App opens at start-up. */
    public static NavHistoryRepo getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // read inside it stops two threads from both constructing one. The local copy avoids
        // rereading the volatile field.
        NavHistoryRepo repo = instance;
        if (repo == null) {
            synchronized (NavHistoryRepo.class) {
                repo = instance;
                if (repo == null) {
                    repo = new NavHistoryRepo();
                    instance = repo;
                }
            }
        }
        return repo;
    }

    /** The same as save(this). */
    public final void persist() {
        save(this);
    }

    /** The same as save(repo). */
    public static final void persist(NavHistoryRepo repo) {
        save(repo);
    }

    // Persists all lists and id counters.
    public static final void save(NavHistoryRepo navHistoryRepo) {
        // toList hands the store a copy of each list. An exception stops the remaining writes and
        // is printed, not rethrown, so keys written before it keep their new values.
        try {
            ClickTracker.putList("quick_nav_list", CollectionsKt.toList(navHistoryRepo.quickNavList));
            ClickTracker.putList("search_history_list", CollectionsKt.toList(navHistoryRepo.searchHistoryList));
            ClickTracker.putList("bookmark_list", CollectionsKt.toList(navHistoryRepo.bookmarkList));
            ClickTracker.putList("browse_history_list", CollectionsKt.toList(navHistoryRepo.browseHistoryList));
            ClickTracker.putString("nav_id_counter", String.valueOf(navHistoryRepo.navIdCounter.get()));
            ClickTracker.putString("search_id_counter", String.valueOf(navHistoryRepo.searchIdCounter.get()));
            ClickTracker.putString("bookmark_id_counter", String.valueOf(navHistoryRepo.bookmarkIdCounter.get()));
            ClickTracker.putString("browse_id_counter", String.valueOf(navHistoryRepo.browseIdCounter.get()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
