/*
 * Shows the consent text as a centred popup with two inline links and two buttons. onCreate styles
 * the buttons and marks each bracketed title with a PrivacyLinkSpan carrying its own code. It then
 * enables link clicks on the text. Button clicks go to PrivacyClickListener, which also gets a
 * per-button code.
 */
package com.dream.common.privacy

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.dream.common.R
import com.lxj.xpopup.core.CenterPopupView
import styling.ButtonStyler

class PrivacyXPopup(
    val activity: Activity,
    val onAgree: () -> Unit
) : CenterPopupView(activity) {

    companion object {
        /**
         * Code given to the privacy-policy span; the user-agreement span gets 1.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hint
    }

    override fun onCreate() {
        val tvHint = findViewById<TextView>(R.id.tv_hint)
        val btnAgree = findViewById<View>(R.id.btn_dz_sure)
        val btnExit = findViewById<View>(R.id.btn_dz_exit)

        // --- 应用按钮样式 ---
        ButtonStyler.applyStyle(btnExit, "#F5F5F5", 10f, null)
        ButtonStyler.applyStyle(btnAgree, "#037FFF", 10f, "#99037FFF")

        val fullText =
            "您点击同意即表示您已阅读并同意《用户协议》以及《隐私政策》我们依据最新的法律，向您说明该软件的隐私政策，特向您推送本提示。请您阅读并充分理解相关条款我们承诺:我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息;如果未经您的授权.我们不会使用您的个人信息用于您未授权的其他途径或目的。"

        val spannableString = SpannableString(fullText)

        // --- “《隐私政策》” ---
        val privacyText = "《隐私政策》"
        // indexOf finds only the first occurrence; if the title is edited out of the text, no span
        // is added.
        val privacyStart = fullText.indexOf(privacyText)
        if (privacyStart >= 0) {
            spannableString.setSpan(
                PrivacyLinkSpan(this, DEFAULT_VALUE),
                privacyStart,
                privacyStart + privacyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // --- “《用户协议》” ---
        val userText = "《用户协议》"
        val userStart = fullText.indexOf(userText)
        if (userStart >= 0) {
            spannableString.setSpan(
                PrivacyLinkSpan(this, 1),
                userStart,
                userStart + userText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tvHint.text = spannableString
        // Without this movement method, taps on the text would not reach the spans.
        tvHint.movementMethod = LinkMovementMethod.getInstance()

        // --- 统一的点击事件处理 ---
        btnAgree.setOnClickListener(PrivacyClickListener(this, 0))
        btnExit.setOnClickListener(PrivacyClickListener(this, 1))
    }
}
