package com.jalrotia.uollq.splash.model

import androidx.annotation.Keep
import java.util.UUID

/**
 * A saved site (bookmark, favorite), Gson-persisted. Also known as NavigationModel.FavoriteItem,
 * BrowserModel.FavoriteItem and entity.FavoriteEntity. [selected] is the screens' tick in edit mode,
 * also read as [isSelected] and [starred]; it is not persisted.
 */
@Keep
data class BookmarkItem(
    val id: String,
    val title: String,
    val url: String,
    val timestamp: Long,
    val iconUrl: String? = null
) {
    /** A new favorite, under an id of its own (the lists tell rows apart by id); its icon is the page address's, which FaviconUtils derives from [iconUrl]. */
    constructor(title: String, url: String, timestamp: Long) : this(UUID.randomUUID().toString(), title, url, timestamp, iconUrl = url)

    @Transient
    var selected: Boolean = false

    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected")
        set(value) { selected = value }

    var starred: Boolean
        get() = selected
        set(value) { selected = value }
}
