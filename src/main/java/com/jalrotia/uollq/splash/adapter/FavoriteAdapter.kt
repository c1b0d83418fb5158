/*
 * Lists bookmarked sites as one row per BookmarkItem, showing its title, url and favicon. In
 * normal mode a row tap goes to onItemClick. In edit mode a check icon appears, and taps on it or
 * on the row flip the item's starred flag in place and report the new value through
 * onItemSelectChanged. FavoriteDiffCallback pairs items by id and compares paired items by
 * equality to decide which rows to rebind.
 */
package com.jalrotia.uollq.splash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalrotia.uollq.R
import com.jalrotia.uollq.databinding.ItemFavoriteBinding
import com.app.splash.ui.FavoriteItemCheckHandler
import com.app.splash.ui.FavoriteItemClickHandler
import com.jalrotia.uollq.splash.model.BookmarkItem
import app.favicon.FaviconUtils

class FavoriteAdapter(
    val onItemClick: FavoriteItemClickHandler,
    val onItemSelectChanged: FavoriteItemCheckHandler
) : ListAdapter<BookmarkItem, RecyclerView.ViewHolder>(FavoriteDiffCallback()) {

    /**
     * isEditMode is read when a row is bound, so rows already shown keep their old mode until
     * they are bound again.
     */
    var isEditMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFavoriteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FavoriteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list must hold only BookmarkItem values, or this cast throws ClassCastException.
        val entity = getItem(position)
        val binding = (holder as FavoriteViewHolder).binding

        binding.titleView.text = entity.title
        binding.subtitleView.text = entity.url
        FaviconUtils.setFavicon(binding.ivIcon, entity.url)

        // Looked up on the root rather than through the binding, so it may be null. Every use
        // outside its own listener goes through safe calls, and that listener only runs if the
        // view exists.
        val checkView = binding.root.findViewById<ImageView>(R.id.checkView)
        if (isEditMode) {
            // The icon starts out matching the item's current starred value, so a rebind after
            // toggling shows the right state.
            checkView?.visibility = View.VISIBLE
            checkView?.setImageResource(
                if (entity.starred) R.drawable.ic_check_selected
                else R.drawable.ic_check_normal
            )
            checkView?.setOnClickListener {
                entity.starred = !entity.starred
                checkView.setImageResource(
                    if (entity.starred) R.drawable.ic_check_selected
                    else R.drawable.ic_check_normal
                )
                onItemSelectChanged(entity, entity.starred)
            }
            // The check icon's own listener consumes taps on it, so a row tap and an icon tap each
            // toggle exactly once.
            binding.root.setOnClickListener {
                entity.starred = !entity.starred
                checkView?.setImageResource(
                    if (entity.starred) R.drawable.ic_check_selected
                    else R.drawable.ic_check_normal
                )
                onItemSelectChanged(entity, entity.starred)
            }
        } else {
            // Hiding with GONE frees the icon's space. Setting a new root listener replaces any
            // edit-mode toggle left by an earlier bind of this holder.
            checkView?.visibility = View.GONE
            binding.root.setOnClickListener {
                onItemClick(entity)
            }
        }
    }

    inner class FavoriteViewHolder(val binding: ItemFavoriteBinding) :
        RecyclerView.ViewHolder(binding.root)

    class FavoriteDiffCallback : DiffUtil.ItemCallback<BookmarkItem>() {
        /**
         * Rows are paired by id, and a paired row is redrawn only when equals reports a change.
         */
        override fun areItemsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean =
            oldItem == newItem
    }
}
