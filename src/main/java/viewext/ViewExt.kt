@file:JvmName("ViewExt")

package viewext

import android.view.View

/** Runs [action] with the view when it is tapped. */
fun View.setOnClickAction(action: (View) -> Any?) {
    setOnClickListener { action(it) }
}
