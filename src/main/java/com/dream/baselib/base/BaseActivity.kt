package com.dream.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Inflates VB by its static inflate(LayoutInflater), sets getRootView() as the content view, then
 * calls the hooks in this order: initExtra, initView, initData, initObserver, observeData,
 * initListener, initEvents, initRequest, initLifecycle, markAdPending. Every hook is empty here.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = invokeInflate(
            bindingInflateMethod(javaClass, LayoutInflater::class.java),
            layoutInflater
        )
        setContentView(getRootView())

        initExtra()
        initView()
        initData()
        initObserver()
        observeData()
        // The view model's error and success messages are shown as toasts while this activity
        // lives.
        (getViewModel() ?: createViewModel())?.observeMessages(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        initListener()
        initEvents()
        initRequest()
        initLifecycle()
        markAdPending()
    }

    /**
     * The content view; it must be binding.root or a view without a parent.
     */
    open fun getRootView(): View = binding.root

    open fun getViewModel(): BaseViewModel? = null

    open fun createViewModel(): BaseViewModel? = null

    /**
     * A view model of this activity's ViewModelStore, created on first access.
     */
    inline fun <reified VM : ViewModel> injectViewModel(): Lazy<VM> =
        lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[VM::class.java] }

    open fun initExtra() {}

    open fun initView() {}

    open fun initData() {}

    open fun initObserver() {}

    open fun observeData() {}

    open fun initListener() {}

    open fun initEvents() {}

    open fun initRequest() {}

    open fun initLifecycle() {}

    open fun markAdPending() {}
}
