/*
 * Handles the site edit popup's buttons: kind 0 dismisses the popup and deletes the site, and any
 * other kind hides the keyboard and saves a trimmed new title.
 */
package com.app.splash.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class SiteEditClickListener(
    val owner: SiteEditPopup,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                owner.dismiss()
                owner.onDelete(owner.site)
                return
            }

            else -> {
                val imm = owner.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(owner.etSiteName.windowToken, 0)

                val newName = owner.etSiteName.text.toString().trim()
                // A blank or whitespace-only name sends no update; the popup still closes.
                if (newName.isNotEmpty()) {
                    owner.onUpdate(owner.site.copy(title = newName))
                }
                owner.dismiss()
            }
        }
    }
}
