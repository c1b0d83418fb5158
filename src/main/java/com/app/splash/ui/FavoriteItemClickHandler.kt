/*
 * Called when a list row is clicked: actionId 0 casts the item to FavoriteItem and any other value
 * casts it to HistoryEntity, and either way its url and title go to the activity's openSearch; an
 * item of the wrong type throws ClassCastException.
 */
package com.app.splash.ui

/**
 * 收藏项与历史项的点击回调，打开对应链接
 */
class FavoriteItemClickHandler(
    private val activity: FavoriteHistoryActivity,
    private val actionId: Int
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        when (actionId) {
            0 -> {
                val item = item as NavigationModel.FavoriteItem
                activity.openSearch(item.url, item.title)
            }

            else -> {
                val item = item as NavigationModel.HistoryEntity
                activity.openSearch(item.url, item.title)
            }
        }
    }
}
