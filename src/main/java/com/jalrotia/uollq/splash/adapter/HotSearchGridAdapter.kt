/*
 * Binds hot-search entries to grid cells from a list the caller fills, showing each title and a
 * rank marker for the top entries, and passes taps to an optional listener.
 */
package com.jalrotia.uollq.splash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrotia.uollq.R
import com.jalrotia.uollq.splash.model.HotSearchItem

class HotSearchGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller fills this list directly, and the adapter never notifies itself, so whoever
     * changes it must call a notify method afterwards.
     */
    val items = ArrayList<HotSearchItem>()
    var itemClickListener: ((HotSearchItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hot_search_item_grid, parent, false)
        return HotSearchGridViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewHolder = holder as HotSearchGridViewHolder
        viewHolder.titleView.text = item.title

        // 前三名显示排名标识
        if (item.rank <= 3) {
            viewHolder.rankIcon.visibility = View.VISIBLE
        } else {
            viewHolder.rankIcon.visibility = View.GONE
        }

        viewHolder.itemView.setOnClickListener {
            // The listener is read when the tap happens, so one assigned after binding still
            // receives taps.
            itemClickListener?.invoke(item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class HotSearchGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: android.widget.TextView = itemView.findViewById(R.id.title_text)
        val rankIcon: android.widget.ImageView = itemView.findViewById(R.id.hot_search_rank)
    }
}
