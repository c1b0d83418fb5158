package com.app.splash.repo

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/** The search keywords entered, as JSON under [historyKey]. Also known as HistoryManager. */
class SearchHistoryRepository(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
    val historyKey = "search_history"
    val gson = Gson()
}
