/*
 * Lists search-history keywords from a list the caller fills and sends taps to optional callbacks
 * whose targets depend on editMode. A row tap always reports that row's entry. The icon deletes
 * that entry in edit mode and otherwise asks for the whole history to be cleared. Binding reads
 * items and editMode only when a row is bound, so callers change them and then notify the adapter.
 */
package com.jalrotia.uollq.splash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrotia.uollq.databinding.ItemSearchHistoryBinding
import com.jalrotia.uollq.splash.model.SearchHistory

class SearchHistoryAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<SearchHistory>()
    
    /**
     * Changing this has no visible effect until the rows are rebound, for example by
     * notifyDataSetChanged.
     */
    var editMode: Boolean = false
    var onItemClick: ((SearchHistory) -> Unit)? = null
    var onDeleteClick: ((SearchHistory) -> Unit)? = null
    var onClearClick: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewHolder = holder as SearchHistoryViewHolder

        viewHolder.binding.apply {
            textView.text = item.keyword

            if (editMode) {
                icon.visibility = View.VISIBLE
                icon.setOnClickListener {
                    onDeleteClick?.invoke(item)
                }
                rootLayout.setOnClickListener {
                    onItemClick?.invoke(item)
                }
            } else {
                icon.visibility = View.VISIBLE
                // This callback receives no entry, so the same action runs whichever row's icon is
                // tapped.
                icon.setOnClickListener {
                    onClearClick?.invoke()
                }
                rootLayout.setOnClickListener {
                    onItemClick?.invoke(item)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class SearchHistoryViewHolder(val binding: ItemSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}
