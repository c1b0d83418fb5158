/*
 * Shows browse history as grouped cards, one RecyclerView row per HistoryGroup. Each row's root
 * holds a header title followed by one inflated item_history view per BrowseHistory entry, and
 * these entry views are rebuilt on every bind. HistoryGroupDiffCallback matches groups by id and
 * compares them by equality. isEditMode decides what a tap does: it either opens an entry through
 * onItemClick or flips the entry's starred flag in place and reports it through
 * onItemSelectChanged. Because the flag is flipped on the entry object, the adapter's own data
 * carries the selection.
 */
package com.jalrotia.uollq.splash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalrotia.uollq.R
import com.jalrotia.uollq.databinding.ItemHistoryGroupBinding
import com.app.splash.ui.FavoriteItemCheckHandler
import com.app.splash.ui.FavoriteItemClickHandler
import com.jalrotia.uollq.splash.model.BrowseHistory
import com.jalrotia.uollq.splash.model.HistoryGroup
import app.favicon.FaviconUtils

class BrowseHistoryAdapter(
    val onItemClick: FavoriteItemClickHandler,
    val onItemSelectChanged: FavoriteItemCheckHandler
) : ListAdapter<HistoryGroup, RecyclerView.ViewHolder>(HistoryGroupDiffCallback()) {

    var isEditMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHistoryGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HistoryGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val historyGroup = getItem(position)
        val hBinding = (holder as HistoryGroupViewHolder).binding

        hBinding.titleView.text = historyGroup.title

        // Keep the header view, drop the entry views of a previous bind.
        val container = hBinding.root as ViewGroup
        // The child count is read once and index 1 is removed each time, because later children
        // shift down. With 4 children, i runs 1..3 and three views go, leaving only the header at
        // index 0.
        for (i in 1 until container.childCount) {
            container.removeViewAt(1)
        }

        // An empty items list leaves the group showing only its header.
        historyGroup.items.forEach { he: BrowseHistory ->
            val itemView = LayoutInflater.from(container.context)
                .inflate(R.layout.item_history, container, false)

            val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            val titleView = itemView.findViewById<TextView>(R.id.titleView)
            val subtitleView = itemView.findViewById<TextView>(R.id.subtitleView)
            // checkView is found by id and may be null, so it is only ever used through safe
            // calls. Inside its own listener it is known to exist.
            val checkView = itemView.findViewById<ImageView>(R.id.checkView)

            titleView.text = he.title
            subtitleView.text = he.url
            FaviconUtils.setFavicon(imageView, he.url)

            // isEditMode is read when a row is bound, so changing it only affects rows bound
            // afterwards.
            if (isEditMode) {
                checkView?.visibility = View.VISIBLE
                checkView?.setImageResource(
                    if (he.starred) R.drawable.ic_check_selected
                    else R.drawable.ic_check_normal
                )
                checkView?.setOnClickListener {
                    // The check icon consumes taps on itself, so one tap on it toggles once and
                    // does not also fire the row listener.
                    he.starred = !he.starred
                    checkView.setImageResource(
                        if (he.starred) R.drawable.ic_check_selected
                        else R.drawable.ic_check_normal
                    )
                    onItemSelectChanged(he, he.starred)
                }
                // In edit mode a tap anywhere else on the entry performs the same toggle and
                // report as the check icon.
                itemView.setOnClickListener {
                    he.starred = !he.starred
                    checkView?.setImageResource(
                        if (he.starred) R.drawable.ic_check_selected
                        else R.drawable.ic_check_normal
                    )
                    onItemSelectChanged(he, he.starred)
                }
            } else {
                // GONE frees the icon's space in normal mode. Setting a new row listener replaces
                // the edit-mode toggle from an earlier bind.
                checkView?.visibility = View.GONE
                itemView.setOnClickListener {
                    onItemClick(he)
                }
            }

            container.addView(itemView)
        }
    }

    class HistoryGroupDiffCallback : DiffUtil.ItemCallback<HistoryGroup>() {
        /**
         * Groups are paired by id, and a paired group is rebound only when equals reports a
         * difference.
         */
        override fun areItemsTheSame(oldItem: HistoryGroup, newItem: HistoryGroup): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: HistoryGroup, newItem: HistoryGroup): Boolean =
            oldItem == newItem
    }

    inner class HistoryGroupViewHolder(val binding: ItemHistoryGroupBinding) :
        RecyclerView.ViewHolder(binding.root)
}
