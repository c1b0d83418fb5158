package com.app.splash.ui

import android.widget.ImageView
import android.widget.TextView
import com.jalrotia.uollq.databinding.ActivityFavoriteHistoryBinding

// The names FavoriteHistoryActivity and FavoriteActionClickListener give the binding's views.

/** The back arrow (id back). */
val ActivityFavoriteHistoryBinding.backButton: ImageView get() = clear

/** The favorites tab. */
val ActivityFavoriteHistoryBinding.emptyText: TextView get() = title

/** The history tab. */
val ActivityFavoriteHistoryBinding.clearText: TextView get() = toggle
