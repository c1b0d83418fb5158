/*
 * Handles the contact-us screen's events through one Function1 whose action picks the branch: 0
 * checks the typed feedback and starts submission in the activity's lifecycle scope, 1 closes the
 * screen with a success toast, and any other value shows a failure toast.
 */
package com.dream.common.ui.activity

import androidx.lifecycle.lifecycleScope
import com.dream.common.databinding.ActivityContactUsBinding
import kotlinx.coroutines.launch
import app.util.AppUtils
import kotlin.jvm.functions.Function1

class ContactUsClickHandler(
    val activity: ContactUsActivity,
    val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (action) {
            // 点击提交按钮
            0 -> {
                val binding: ActivityContactUsBinding = activity.binding
                val contactInfo = binding.tvInfo.text.toString().trim()
                val contentInfo = binding.tvContent.text.toString().trim()

                // Both fields are trimmed first, so feedback of only spaces counts as empty; the
                // contact field is never checked and may be blank.
                if (contentInfo.isEmpty()) {
                    AppUtils.showToast("请输入您的反馈内容", activity)
                    return
                }
                // This counts chars after trimming: "hello" has 5 and is rejected, while any 6
                // chars pass.
                if (contentInfo.length < 6) {
                    AppUtils.showToast("至少输入六个字", activity)
                    return
                }

                activity.lifecycleScope.launch {
                    FeedbackSubmitter(
                        activity = activity,
                        feedback = contentInfo,
                        contact = contactInfo,
                    )
                }
            }
            // 提交成功
            1 -> {
                activity.finish()
                AppUtils.showToast("反馈提交成功，我们会尽快处理！", activity)
            }
            // 提交失败
            else -> AppUtils.showToast("提交失败: " + (arg as String?), activity)
        }
    }
}
