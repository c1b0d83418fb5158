/*
 * Handles every button on the favorites/history screen with one listener class, picking the
 * behaviour from the actionId fixed at construction: 0 back, 1 edit, 2 favorites tab, 3 history
 * tab, 4 select-all, and any other value delete. Every branch reads or writes state held on
 * FavoriteHistoryActivity, namely editMode, type, allSelected and the two adapters, so all
 * instances built for one activity share that state. The tab branches refresh tabs, paging and
 * data before asking AdManager for a half-screen ad. The delete branch counts the selected items
 * first and opens a confirm dialog only when there is at least one.
 */
package com.app.splash.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.dream.common.adn.AdManager
import com.jalrotia.uollq.R
import LogUtils.Logger2

/**
 * 处理各种点击事件
 */
class FavoriteActionClickListener(
    private val activity: FavoriteHistoryActivity,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * The result depends only on actionId and the activity's current state, so the same button
     * behaves differently in and out of edit mode.
     */
    override fun onClick(it: View?) {
        when (actionId) {
            0 -> {
                // In edit mode, back only leaves edit mode; the screen closes only on a second
                // press.
                if (activity.editMode) {
                    activity.exitEditMode()
                } else {
                    activity.finish() // 返回按钮，直接结束Activity
                }
            }

            1 -> {
                // 编辑按钮，点击进入编辑模式
                if (activity.editMode) {
                    activity.exitEditMode() // 如果在编辑模式中，点击则退出编辑模式
                } else {
                    // editMode is set first, so the tab branches below return early while editing.
                    activity.editMode = true
                    activity.binding.titleText.text = "完成"

                    val buttonContainer = activity.findViewById<View>(R.id.buttonContainer)
                    // The container is looked up by id and checked for null, so a layout without
                    // it just skips this step.
                    if (buttonContainer != null) {
                        buttonContainer.visibility = View.VISIBLE
                    }
                    activity.binding.title.isEnabled = false
                    activity.binding.toggle.isEnabled = false

                    // Both adapters switch to edit mode whatever the current tab is, and each is
                    // redrawn only if its flag actually changed.
                    if (!activity.favoriteAdapter.isEditMode) {
                        activity.favoriteAdapter.isEditMode = true
                        activity.favoriteAdapter.notifyDataSetChanged()
                    }

                    if (!activity.historyAdapter.isEditMode) {
                        activity.historyAdapter.isEditMode = true
                        activity.historyAdapter.notifyDataSetChanged()
                    }

                    // Selection is cleared before the select-all button is refreshed, so the
                    // button starts from an empty selection.
                    activity.clearSelection()
                    activity.updateSelectAllButton()

                    Logger2.info("FavoriteHistoryActivity", "进入编辑模式")
                }
            }

            2 -> {
                // 收藏按钮
                if (activity.editMode || activity.type == "favorite") return
                activity.type = "favorite"
                activity.updateTabs()
                activity.resetPaging()
                activity.loadData()
                AdManager.showHalfScreenAd("interstitial_ad_on_history", activity)
            }

            3 -> {
                // 历史按钮
                if (activity.editMode || activity.type == "history") return
                activity.type = "history"
                activity.updateTabs()
                activity.resetPaging()
                activity.loadData()
                // The history tab uses the same ad key as the favorites tab.
                AdManager.showHalfScreenAd("interstitial_ad_on_history", activity)
            }

            4 -> {
                // 全选按钮
                activity.allSelected = !activity.allSelected

                if (activity.type == "favorite") {
                    // toMutableList makes a new list that holds the same item objects, so
                    // isSelected is set on the items the adapter already shows;
                    // notifyDataSetChanged then rebinds every row.
                    val currentList = activity.favoriteAdapter.currentList.toMutableList()
                    currentList.forEach { it.isSelected = activity.allSelected }
                    activity.favoriteAdapter.submitList(currentList)
                    activity.favoriteAdapter.notifyDataSetChanged()
                } else if (activity.type == "history") {
                    val currentList = activity.historyAdapter.currentList.toMutableList()
                    // History rows are groups, so the flag is set on each group's items and not on
                    // the group.
                    currentList.forEach { group ->
                        group.items.forEach { it.isSelected = activity.allSelected }
                    }
                    activity.historyAdapter.submitList(currentList)
                    activity.historyAdapter.notifyDataSetChanged()
                }

                // This refresh runs for any type, even one that matched neither branch and changed
                // no items.
                activity.updateSelectAllButton()
            }

            else -> {
                // 删除按钮
                when (activity.type) {
                    "favorite" -> {
                        // For example, 3 selected out of 10 favorites gives 3, which opens the
                        // dialog; 0 shows the toast instead.
                        val selectedCount = activity.favoriteAdapter.currentList.count { it.isSelected }
                        if (selectedCount == 0) {
                            Toast.makeText(
                                activity,
                                "请先选择要删除的项目",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return
                        }
                        if (selectedCount > 0) {
                            val dialog = Dialog(activity)
                            val view = LayoutInflater.from(activity)
                                .inflate(R.layout.dialog_custom_delete_confirm, null)
                            dialog.setContentView(view)
                            // The transparent window background leaves only the inflated layout
                            // visible.
                            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            dialog.setCancelable(true)
                            dialog.window?.attributes?.let { params ->
                                params.width = (280 * activity.resources.displayMetrics.density).toInt()
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                dialog.window?.attributes = params
                            }

                            val btnCancel = view.findViewById<ImageView>(R.id.etCancel)
                            val btnConfirm = view.findViewById<ImageView>(R.id.etConfirm)

                            // Cancel gets a DialogDismissClickListener with id 1;
                            // setCancelable(true) also lets the back key close the dialog without
                            // deleting.
                            btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 1))

                            // Confirm deletes first and only then dismisses the dialog.
                            btnConfirm.setOnClickListener {
                                activity.deleteSelectedItems()
                                dialog.dismiss()
                            }

                            dialog.show()
                        }
                    }

                    "history" -> {
                        // Selected items are summed across groups; groups with 2 and 1 selected
                        // give 3.
                        val selectedCount = activity.historyAdapter.currentList.sumOf { group ->
                            group.items.count { it.isSelected }
                        }
                        if (selectedCount == 0) {
                            Toast.makeText(
                                activity,
                                "请先选择要删除的项目",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return
                        }
                        if (selectedCount > 0) {
                            val dialog = Dialog(activity)
                            val view = LayoutInflater.from(activity)
                                .inflate(R.layout.dialog_custom_delete_confirm, null)
                            dialog.setContentView(view)
                            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            dialog.setCancelable(true)
                            dialog.window?.attributes?.let { params ->
                                params.width = (280 * activity.resources.displayMetrics.density).toInt()
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                dialog.window?.attributes = params
                            }

                            val btnCancel = view.findViewById<ImageView>(R.id.etCancel)
                            val btnConfirm = view.findViewById<ImageView>(R.id.etConfirm)

                            btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 1))
                            btnConfirm.setOnClickListener {
                                // History uses its own delete method, not deleteSelectedItems.
                                activity.deleteSelectedHistoryItems()
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    }

                    else -> {
                        // Any other type shows the same prompt without counting anything.
                        Toast.makeText(
                            activity,
                            "请先选择要删除的项目",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }
    }
}
