/*
 * Renders browser windows as cards in a staggered grid. Each card shows a title, a URL, a preview
 * image loaded from a file path, and a border that marks the default window. Lists arrive through
 * submitList and are diffed by WindowDiffCallback. Card taps and close-button taps both pass the
 * bound BrowserWindow to the constructor callbacks, and any list change is left to the caller.
 */
package com.jalrotia.uollq.splash.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalrotia.uollq.R
import app.diff.WindowDiffCallback
import app.model.BrowserWindow
import java.io.File
import LogUtils.Logger2

class WindowAdapter(
    private val onWindowClick: (BrowserWindow) -> Unit,
    private val onWindowClose: (BrowserWindow) -> Unit
) : ListAdapter<BrowserWindow, RecyclerView.ViewHolder>(WindowDiffCallback()) {

    inner class WindowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemContainer: View = itemView.findViewById(R.id.item_container)
        val titleView: TextView = itemView.findViewById(R.id.title_text)
        val urlView: TextView = itemView.findViewById(R.id.url_text)
        val closeButton: ImageView = itemView.findViewById(R.id.close_button)
        val previewImage: ImageView = itemView.findViewById(R.id.preview_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_window, parent, false)
        return WindowViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val window = getItem(position)
        val viewHolder = holder as WindowViewHolder

        viewHolder.apply {
            // 显示标题,如果标题为空则显示"新标签页"
            titleView.text = window.title.ifEmpty { "新标签页" }
            urlView.text = window.url

            // 加载预览图或占位图
            val previewPath = window.previewPath
            if (!previewPath.isNullOrEmpty()) {
                try {
                    val previewFile = File(previewPath)
                    if (previewFile.exists()) {
                        val bitmap = BitmapFactory.decodeFile(previewPath)
                        if (bitmap != null) {
                            previewImage.setImageBitmap(bitmap)
                            Logger2.d("WindowAdapter", "加载预览图成功: $previewPath")
                        } else {
                            previewImage.setImageResource(R.drawable.default_browser_custom)
                        }
                    } else {
                        previewImage.setImageResource(R.drawable.default_browser_custom)
                    }
                } catch (e: Exception) {
                    Logger2.e("WindowAdapter", "加载预览图失败: ${e.message}")
                    previewImage.setImageResource(R.drawable.default_browser_custom)
                }
            } else {
                previewImage.setImageResource(R.drawable.default_browser_custom)
            }

            // 如果是默认窗口,设置不同的背景色
            if (window.isDefault) {
                itemContainer.setBackgroundResource(R.drawable.default_window_border)
                Logger2.d("WindowAdapter", "设置默认窗口背景: ${window.title}")
            } else {
                itemContainer.setBackgroundResource(R.drawable.window_border)
            }

            // This logs on every bind, so it runs again whenever the row scrolls back into view or
            // its contents change.
            Logger2.d("WindowAdapter", "绑定窗口: ${window.title}, URL: ${window.url}, " +
                "默认窗口: ${window.isDefault}, 预览图: ${window.previewPath}")

            // 点击窗口项
            itemContainer.setOnClickListener {
                // The listener captures the window from this bind and is replaced on each rebind,
                // so a tap always reports the row's current window.
                onWindowClick(window)
            }

            // 点击删除按钮关闭窗口
            closeButton.setOnClickListener {
                // Only the bound BrowserWindow is passed. Removing it and submitting the new list is
                // left to the callback.
                onWindowClose(window)
            }
            
            // 设置 StaggeredGridLayoutManager 的 span 大小为 1
            (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = false
        }
    }
}
