/*
 * A RecyclerView ListAdapter over untyped items whose rows come from the ItemAvailableSiteBinding
 * layout. onCreateViewHolder inflates that layout into a SiteViewHolder. onBindViewHolder and both
 * SiteDiffCallback checks pass each item they touch to ItemValidator.validate before anything
 * else.
 */
package com.jalrotia.uollq.splash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalrotia.uollq.databinding.ItemAvailableSiteBinding
import validation.ItemValidator

// No differ config is supplied, so construction fails with a NullPointerException.
class AvailableSiteAdapter protected constructor() :
    ListAdapter<Any, RecyclerView.ViewHolder>(null as AsyncDifferConfig<Any>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        val binding = ItemAvailableSiteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders only come from onCreateViewHolder, so this cast matches the holder type it
        // creates.
        holder as SiteViewHolder
        ItemValidator.validate(getItem(position))
        // The site to bind is always null.
        throw NullPointerException()
    }

    class SiteDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            ItemValidator.validate(oldItem)
            ItemValidator.validate(newItem)
            throw NullPointerException()
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            ItemValidator.validate(oldItem)
            ItemValidator.validate(newItem)
            throw NullPointerException()
        }
    }

    /**
     * Being inner, the holder keeps a reference to the adapter, and exposing the binding lets bind
     * code reach the row's views.
     */
    inner class SiteViewHolder(val binding: ItemAvailableSiteBinding) :
        RecyclerView.ViewHolder(binding.root)
}
