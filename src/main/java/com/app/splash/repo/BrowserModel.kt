package com.app.splash.repo

/** The browser's saved-item models. */
object BrowserModel {
    data class FavoriteItem(val title: String, val url: String, val timestamp: Long)
}
