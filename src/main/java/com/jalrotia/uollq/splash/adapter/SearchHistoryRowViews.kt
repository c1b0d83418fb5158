package com.jalrotia.uollq.splash.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrotia.uollq.databinding.ItemSearchHistoryBinding

// The names SearchHistoryAdapter gives the search-history row's views.

/** The keyword text. */
val ItemSearchHistoryBinding.textView: TextView get() = tvSearchKeyword

/** The row's icon: delete in edit mode, otherwise it starts edit mode. */
val ItemSearchHistoryBinding.icon: ImageView get() = ivHistoryIcon

/** The row itself. */
val ItemSearchHistoryBinding.rootLayout: LinearLayout get() = rootView
