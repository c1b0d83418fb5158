/*
 * Handles a click on a navigation tab by passing its views, adapter and selection holder to
 * BlankFragment.switchNavigationTab, with a tab number chosen from the index fixed at
 * construction.
 */
package com.app.splash.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrotia.uollq.splash.adapter.NavigationItemAdapter
import kotlin.jvm.internal.Ref

class BlankFragmentClickListener(
    val textView: TextView,
    val fragment: BlankFragment,
    val titleView: TextView,
    val counter: Ref.IntRef,
    val recyclerView: RecyclerView,
    val emptyView: View,
    val adapter: NavigationItemAdapter,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> BlankFragment.switchNavigationTab(
                favoriteTab = textView,
                fragment = fragment,
                historyTab = titleView,
                selectedTab = counter,
                recyclerView = recyclerView,
                emptyView = emptyView,
                adapter = adapter,
                tab = 0
            )

            else -> {
                BlankFragment.switchNavigationTab(
                    favoriteTab = textView,
                    fragment = fragment,
                    historyTab = titleView,
                    selectedTab = counter,
                    recyclerView = recyclerView,
                    emptyView = emptyView,
                    adapter = adapter,
                    tab = 1
                )
            }
        }
    }
}
