package com.jalrotia.uollq.splash.model

/** One day of browse history; [id] and [title] are the names the history adapter reads. */
data class HistoryGroup(
    val dateKey: String,
    val dateDisplayText: String,
    val items: MutableList<BrowseHistory>
) {
    val id: String get() = dateKey
    val title: String get() = dateDisplayText
}
