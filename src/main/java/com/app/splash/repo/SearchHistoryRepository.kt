package com.app.splash.repo

import NavigationModel.SearchHistoryType
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrotia.uollq.splash.model.SearchHistory

/** The search keywords entered, newest first, as JSON under [historyKey]. */
class SearchHistoryRepository(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
    val historyKey = "search_history"
    val gson = Gson()

    /** The stored searches, as the search screen reads them. */
    class History(val keywords: List<SearchHistory>)

    fun readHistory(): History {
        val json = prefs.getString(historyKey, null) ?: return History(emptyList())
        val keywords: List<SearchHistory>? =
            gson.fromJson(json, object : TypeToken<List<SearchHistory>>() {}.type)
        return History(keywords ?: emptyList())
    }

    /** Puts the keyword first; an earlier entry with the same keyword is dropped. */
    fun addHistory(keyword: String) {
        if (keyword.isBlank()) return
        val keywords = readHistory().keywords.filterNot { it.keyword == keyword }.toMutableList()
        keywords.add(0, SearchHistory("", keyword, System.currentTimeMillis(), SearchHistoryType.KEYWORD))
        prefs.edit().putString(historyKey, gson.toJson(keywords)).apply()
    }

    /** The same as [addHistory], under the name the result page uses. */
    fun saveKeyword(keyword: String) = addHistory(keyword)
}
