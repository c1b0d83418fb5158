/*
 * Shows navigation sites in a diffed list. Each row has a name, a URL, a favicon and a selected or
 * deselected mark, and row taps go to the constructor callback. Updates arrive through submitList,
 * and the diff callback decides which rows are kept, moved or rebound.
 */
package com.jalrotia.uollq.splash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalrotia.uollq.R
import com.jalrotia.uollq.databinding.ItemAvailableSiteBinding
import com.jalrotia.uollq.splash.model.NavigationSite
import app.favicon.FaviconUtils

class NavigationItemAdapter(
    private val onItemClick: (NavigationSite) -> Unit
) : ListAdapter<NavigationSite, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    inner class ItemViewHolder(val binding: ItemAvailableSiteBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemDiffCallback : DiffUtil.ItemCallback<NavigationSite>() {
        /**
         * Rows are matched by id, so a site whose name or URL changes keeps its row and is only
         * rebound.
         */
        override fun areItemsTheSame(oldItem: NavigationSite, newItem: NavigationSite): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NavigationSite, newItem: NavigationSite): Boolean {
            // This compares with equals. A new isSelected value redraws the mark only when the
            // submitted list holds a changed object, not the same instance mutated in place.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAvailableSiteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val itemHolder = holder as ItemViewHolder
        itemHolder.binding.apply {
            firstTextView.text = item.name
            secondTextView.text = item.url
            // 使用异步加载 favicon
            FaviconUtils.setFavicon(ivSiteIcon, item.url)
            
            // 设置选中状态
            if (item.isSelected) {
                firstImageView.setImageResource(R.drawable.ic_selected)
            } else {
                firstImageView.setImageResource(R.drawable.ic_deselected)
            }

            root.setOnClickListener {
                onItemClick.invoke(item)
            }
        }
    }
}
