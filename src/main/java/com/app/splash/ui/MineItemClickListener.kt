/*
 * Routes clicks on the mine screen's items by kind: 0 opens the contact page, 1 opens the privacy
 * list, and any other kind shows a toast saying there is no new version. The clicked view is not
 * used, and every path needs the fragment attached to an activity.
 */
package com.app.splash.ui

import android.content.Intent
import android.view.View
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import app.util.AppUtils

class MineItemClickListener(
    private val fragment: MineFragment,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                val context = fragment.requireActivity()
                val intent = Intent(context, ContactUsActivity::class.java)
                context.startActivity(intent)
            }

            1 -> {
                val context = fragment.requireActivity()
                context.startActivity(Intent(context, CommonPrivacyListActivity::class.java))
            }

            else -> {
                AppUtils.showToast("暂无新版本", fragment.requireActivity())
            }
        }
    }
}
