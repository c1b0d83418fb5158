package com.app.splash.repo

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Where the home tab keeps its quick links: a JSON list of NavigationSite under
 * "added_navigation_sites", read and written by BlankFragment.
 */
class NavigationSitesRepository(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("navigation_sites", Context.MODE_PRIVATE)
    val gson = Gson()
}
