package com.dream.common.privacy

import android.view.View

/** The consent popup's buttons: code 0 agrees and goes on, any other closes the app. */
class PrivacyClickListener(private val popup: PrivacyXPopup, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
        if (code == 0) {
            PrivacyManager.setAgreed(true)
            popup.onAgree()
        } else {
            popup.activity.finishAffinity()
        }
    }
}
