/*
 * Shows a ranked hot-search list from the public items array, one item_hot_search row per
 * HotSearchItem, with no diffing. getItemCount reads items.size, and the adapter is not told of
 * changes to items by itself. Ranks 1 to 3 get their own colors and larger text, and onItemClick,
 * when set, receives the tapped item.
 */
package com.jalrotia.uollq.splash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrotia.uollq.R
import com.jalrotia.uollq.splash.model.HotSearchItem

class HotSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((HotSearchItem) -> Unit)? = null
    val items = ArrayList<HotSearchItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hot_search, parent, false)
        return HotSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val vh = holder as HotSearchViewHolder

        vh.rankView.text = item.rank.toString()
        // Each branch sets both color and size, so a recycled view never keeps a previous row's
        // styling. Rank 2 gives holo_orange_dark at 17sp, while rank 7 or 0 falls to else with
        // darker_gray at 15sp.
        when (item.rank) {
            1 -> {
                vh.rankView.setTextColor(vh.itemView.context.getColor(android.R.color.holo_red_dark))
                vh.rankView.textSize = 18f
            }
            2 -> {
                vh.rankView.setTextColor(vh.itemView.context.getColor(android.R.color.holo_orange_dark))
                vh.rankView.textSize = 17f
            }
            3 -> {
                vh.rankView.setTextColor(vh.itemView.context.getColor(android.R.color.holo_orange_light))
                vh.rankView.textSize = 16f
            }
            else -> {
                vh.rankView.setTextColor(vh.itemView.context.getColor(android.R.color.darker_gray))
                vh.rankView.textSize = 15f
            }
        }

        vh.titleView.text = item.title
        // The test is rank <= 3, so zero or negative ranks get the gray style but still show the
        // badge.
        vh.badgeView.visibility = if (item.rank <= 3) View.VISIBLE else View.GONE

        vh.itemView.setOnClickListener {
            // onItemClick is read at tap time, so setting it after binding still takes effect, and
            // null makes taps do nothing.
            onItemClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class HotSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        val rankView: TextView = itemView.findViewById(R.id.rankView)
        val titleView: TextView = itemView.findViewById(R.id.titleView)
        val badgeView: ImageView = itemView.findViewById(R.id.badgeView)
    }
}
