/*
 * Activity whose setup hooks are all empty; it only supplies the lazily created MainViewModel to
 * BaseActivity through getViewModel.
 */
package com.app.splash.ui

import androidx.activity.viewModels
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.jalrotia.uollq.databinding.ActivtyMainBinding
import com.jalrotia.uollq.splash.vm.MainViewModel

class MainActivity : BaseActivity<ActivtyMainBinding>() {

    /**
     * Created on first access by viewModels() and kept across configuration changes.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initObserver() {
    }

    override fun initEvents() {
    }
}
