/*
 * Handles taps in the result page's bottom sheet, with one listener per button told apart by its
 * action number. Each tap closes the sheet and then starts a share chooser, the privacy list, an
 * about toast with the app's version, or the favorites/history screen.
 */
package com.app.splash.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrotia.uollq.R

/**
 * The result page's more sheet: 0 invite friends, 1 btn_d, 2 privacy, 3 about, 4 all bookmarks,
 * 5 history. Every action closes the sheet; btn_d only closes it.
 */
class SheetActionListener(
    private val activity: SearchResultActivity,
    private val dialog: BottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Runs first, so the sheet is closed even if the action after it throws.
        dialog.dismiss()
        val appName = activity.getString(R.string.app_name)
        // Any action above 3 opens FavoriteHistoryActivity: 4 asks for favorites, and every other
        // value, 5 included, asks for history.
        when (action) {
            0 -> {
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.more_invite_text, appName))
                }
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.more_invite_friends)))
            }
            1 -> Unit
            2 -> activity.startActivity(Intent(activity, CommonPrivacyListActivity::class.java))
            3 -> {
                // versionName may be null; the empty fallback keeps the text "null" out of the
                // toast.
                val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
                Toast.makeText(activity, activity.getString(R.string.more_about_text, appName, version), Toast.LENGTH_SHORT).show()
            }
            else -> activity.startActivity(
                Intent(activity, FavoriteHistoryActivity::class.java)
                    .putExtra("type", if (action == 4) "favorite" else "history")
            )
        }
    }
}
