/*
 * Called when a favorite or history row's checkbox changes: actionId 0 casts the item to
 * FavoriteItem and any other value casts it to HistoryEntity, and both branches just refresh the
 * activity's select-all button.
 */
package com.app.splash.ui

/**
 * 收藏项与历史项选中状态变化回调，刷新全选按钮
 */
class FavoriteItemCheckHandler(
        private val activity: FavoriteHistoryActivity,
        private val actionId: Int
    ) : (Any, Any) -> Unit {

    override fun invoke(item: Any, checked: Any) {
        when (actionId) {
            0 -> {
                val item = item as NavigationModel.FavoriteItem
                activity.updateSelectAllButton()
            }

            else -> {
                val item = item as NavigationModel.HistoryEntity
                activity.updateSelectAllButton()
            }
        }
    }
}
