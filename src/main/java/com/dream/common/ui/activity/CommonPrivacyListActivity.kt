package com.dream.common.ui.activity

import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityCommonPrivacyListBinding
import com.dream.common.privacy.PrivacyManager

/** The privacy pages: the user agreement and the privacy policy, each opened in WebActivity. */
class CommonPrivacyListActivity : BaseActivity<ActivityCommonPrivacyListBinding>() {
    override fun initData() {}

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvUserAgreement.setOnClickListener { PrivacyManager.openUserAgreement(this) }
        binding.tvPrivacyPolicy.setOnClickListener { PrivacyManager.openPrivacyPolicy(this) }
    }
}
