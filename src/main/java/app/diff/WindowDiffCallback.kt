/*
 * Lets DiffUtil treat two windows as one item when their ids match, and as unchanged only when the
 * whole objects are equal.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.BrowserWindow

/**
 * 网页窗口差异回调
 * 用于 RecyclerView 的 DiffUtil 实现
 */
class WindowDiffCallback : DiffUtil.ItemCallback<BrowserWindow>() {
    override fun areItemsTheSame(oldItem: BrowserWindow, newItem: BrowserWindow): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BrowserWindow, newItem: BrowserWindow): Boolean {
        return oldItem == newItem
    }
}
