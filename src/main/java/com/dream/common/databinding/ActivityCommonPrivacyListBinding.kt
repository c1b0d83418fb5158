package com.dream.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dream.common.R

/** The privacy pages list (activity_common_privacy_list): back, and one row per page. */
class ActivityCommonPrivacyListBinding private constructor(
    private val rootView: LinearLayout,
    val ivBack: ImageView,
    val tvUserAgreement: TextView,
    val tvPrivacyPolicy: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCommonPrivacyListBinding {
            val root = inflater.inflate(R.layout.activity_common_privacy_list, null, false) as LinearLayout
            return ActivityCommonPrivacyListBinding(root, root.findViewById(R.id.ivBack),
                root.findViewById(R.id.tvUserAgreement), root.findViewById(R.id.tvPrivacyPolicy))
        }
    }
}
