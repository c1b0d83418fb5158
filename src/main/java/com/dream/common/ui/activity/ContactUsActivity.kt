package com.dream.common.ui.activity

import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityContactUsBinding

/** The feedback form: the content (at least six characters) and a contact, sent to the backend. */
class ContactUsActivity : BaseActivity<ActivityContactUsBinding>() {
    override fun initView() {
        binding.tvContent.addTextChangedListener(SubmitButtonWatcher(binding))
    }

    override fun initData() {}

    override fun initListener() {
        binding.btnSubmit.setOnClickListener { ContactUsClickHandler(this, 0)(it) }
    }
}
