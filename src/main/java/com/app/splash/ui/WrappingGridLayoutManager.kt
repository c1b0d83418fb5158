package com.app.splash.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The home tab's hot-search grid: two columns that never scroll on their own, so a wrap_content
 * RecyclerView measures every row and the page around it does the scrolling.
 */
class WrappingGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {
    override fun canScrollVertically(): Boolean = false
}
