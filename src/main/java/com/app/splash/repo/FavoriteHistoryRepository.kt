package com.app.splash.repo

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrotia.uollq.splash.model.BookmarkItem
import com.jalrotia.uollq.splash.model.BrowseHistory

/**
 * Saved sites (favorites) and visited pages, newest first, as JSON under "favorites" and "history".
 * Also known as BookmarkManager and, for the history, HistoryManager.
 */
class FavoriteHistoryRepository(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("favorite_history", Context.MODE_PRIVATE)
    val gson = Gson()

    /** The key of the browse history. */
    val historyKey = "history"

    fun getFavorites(): List<BookmarkItem> {
        val json = prefs.getString("favorites", null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<BookmarkItem>>() {}.type) ?: emptyList()
    }

    fun saveFavorites(favorites: List<BookmarkItem>) {
        prefs.edit().putString("favorites", gson.toJson(favorites)).apply()
    }

    /** The same list under the name home's "clear traces" uses. */
    fun saveBookmarks(favorites: List<BookmarkItem>) = saveFavorites(favorites)

    /** Drops the given favorites, matched by url. */
    fun removeFavorites(selected: List<BookmarkItem>) {
        val urls = selected.map { it.url }.toSet()
        saveFavorites(getFavorites().filterNot { it.url in urls })
    }

    fun getHistory(): List<BrowseHistory> {
        val json = prefs.getString(historyKey, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<BrowseHistory>>() {}.type) ?: emptyList()
    }

    /** The same list under the name the favorites/history screen uses. */
    fun getHistoryEntities(): List<BrowseHistory> = getHistory()

    fun saveHistory(history: List<BrowseHistory>) {
        prefs.edit().putString(historyKey, gson.toJson(history)).apply()
    }

    /** Drops the given visits, matched by url and time. */
    fun deleteHistory(selected: List<BrowseHistory>) {
        val keys = selected.map { it.url to it.timestamp }.toSet()
        saveHistory(getHistory().filterNot { (it.url to it.timestamp) in keys })
    }
}
