package com.app.splash.ui

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.BrowserWindow
import com.jalrotia.uollq.databinding.ActivitySearchResultBinding
import com.jalrotia.uollq.databinding.ActivityWindowManagerBinding

/*
 * The names the result page and the windows screen give the views of their bindings, and the
 * names they give a window's fields. Each is the binding's (or BrowserWindow's) own member.
 */

/** The address box. */
val ActivitySearchResultBinding.queryInput: EditText get() = keywords

/** The top bar's back: back through the page history, or close the page. */
val ActivitySearchResultBinding.backIcon: ImageView get() = back

/** The top bar's reload. */
val ActivitySearchResultBinding.sortLayout: TextView get() = engine

/** The bottom bar's back; holds navigation_back_icon. */
val ActivitySearchResultBinding.headerLayout: LinearLayout get() = firstActionLayout

/** The bottom bar's forward; holds navigation_forward_icon. */
val ActivitySearchResultBinding.forwardIcon: LinearLayout get() = secondActionLayout

/** The bottom bar's home. */
val ActivitySearchResultBinding.homeIcon: LinearLayout get() = thirdActionLayout

/** The bottom bar's windows button; holds windowCountView. */
val ActivitySearchResultBinding.ratingLayout: LinearLayout get() = fourthActionLayout

/** The bottom bar's "more" menu. */
val ActivitySearchResultBinding.priceLayout: LinearLayout get() = fifthActionLayout

val ActivityWindowManagerBinding.windowList: RecyclerView get() = recyclerView

/** Back to the page (or a new window when there is none). */
val ActivityWindowManagerBinding.moveIcon: ImageView get() = actionMove

val ActivityWindowManagerBinding.addIcon: ImageView get() = actionAdd

/** Clears all windows. */
val ActivityWindowManagerBinding.clearIcon: ImageView get() = actionDelete

/** The window's id. */
val BrowserWindow.windowKey: String get() = id

/** The window's id. */
val BrowserWindow.windowId: String get() = id

/** When the window was added; updates keep it. */
val BrowserWindow.addOrder: Long get() = timestamp
