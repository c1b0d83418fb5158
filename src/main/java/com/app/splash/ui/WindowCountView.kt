/*
 * A text view styled entirely in code as a centred badge with dark 12sp text inside a rounded,
 * outlined frame scaled by screen density; setWindowCount replaces the text with the given number.
 */
package com.app.splash.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The result page's window badge: the number of open windows in a rounded frame.
 */
class WindowCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#333333"))
        textSize = 12f
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            cornerRadius = 4 * density
            // The stroke is 1.5 dp rounded down to whole pixels but never below 1, so density 0.75
            // gives 1 px and density 3 gives 4 px.
            setStroke((1.5f * density).toInt().coerceAtLeast(1), Color.parseColor("#333333"))
        }
        // The badge reads 0 until a caller sets a count.
        setWindowCount(0)
    }

    fun setWindowCount(count: Int) {
        text = count.toString()
    }
}
