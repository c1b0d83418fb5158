package com.app.splash.repo

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Saved sites (favorites), newest first, as JSON under "favorites". Also known as BookmarkManager. */
class FavoriteHistoryRepository(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("favorite_history", Context.MODE_PRIVATE)
    val gson = Gson()

    fun getFavorites(): List<BrowserModel.FavoriteItem> {
        val json = prefs.getString("favorites", null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<BrowserModel.FavoriteItem>>() {}.type) ?: emptyList()
    }

    fun saveFavorites(favorites: List<BrowserModel.FavoriteItem>) {
        prefs.edit().putString("favorites", gson.toJson(favorites)).apply()
    }

    /** The same list under the name home's "clear traces" uses. */
    fun saveBookmarks(favorites: List<BrowserModel.FavoriteItem>) = saveFavorites(favorites)
}
