package com.dream.common.privacy

import android.text.style.ClickableSpan
import android.view.View

/** A link in the consent text: code 0 opens the privacy policy, any other the user agreement. */
class PrivacyLinkSpan(private val popup: PrivacyXPopup, private val code: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (code == PrivacyXPopup.DEFAULT_VALUE) {
            PrivacyManager.openPrivacyPolicy(popup.activity)
        } else {
            PrivacyManager.openUserAgreement(popup.activity)
        }
    }
}
