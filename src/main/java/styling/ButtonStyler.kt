package styling

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/** Rounded solid button backgrounds, drawn in code. Its callers also know it as style.ButtonStyler. */
object ButtonStyler {
    /** A [color] background with corners of [radius] px, [pressedColor] while pressed when given. */
    fun applyStyle(view: View, color: String, radius: Float, pressedColor: String?) {
        val normal = Color.parseColor(color)
        val colors = if (pressedColor == null) {
            ColorStateList.valueOf(normal)
        } else {
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(Color.parseColor(pressedColor), normal)
            )
        }
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            this.color = colors
        }
    }

    fun applyRoundedBackground(view: View, color: String, radius: Float, pressedColor: String?) =
        applyStyle(view, color, radius, pressedColor)
}
