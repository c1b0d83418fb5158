package com.jalrotia.uollq.splash.model

import androidx.annotation.Keep

/**
 * A site on the home tab's navigation grid, Gson-persisted; the url is its id. Also known as
 * model.NavigationSite, NavigationModel.NavigationSite, navigationmodel.NavigationSite and
 * entity.NavigationSite. "Added" is also read as [enabled] and [isSelected].
 */
@Keep
data class NavigationSite(
    val url: String,
    val title: String?,
    val iconUrl: String?,
    var isAdded: Boolean = false
) {
    val id: String get() = url
    val name: String? get() = title
    val kind: String? get() = iconUrl

    var enabled: Boolean
        get() = isAdded
        set(value) { isAdded = value }

    var isSelected: Boolean
        get() = isAdded
        set(value) { isAdded = value }
}
