package com.dream.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates VB by its static inflate(LayoutInflater, ViewGroup?, Boolean) in onCreateView. Once
 * the view is created the hooks run in this order: initView, onInitView, initData, onInitData,
 * the observers (initObserver, observeData, observeViewModel, onInitObserver), the listeners
 * (initListener, bindClickListeners, onInitListener), initEvents. The lazy hooks (lazyLoad,
 * onLazyLoad, onVisible, then onLoadFinished) run when each view is first shown, in onStart
 * before a subclass's own onStart code, which shows the ad that they ask for. Every hook is empty
 * here.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /**
     * The binding of the current view: set from onCreateView to onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    private var loaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val method = bindingInflateMethod(
            javaClass,
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType!!
        )
        val newBinding: VB = invokeInflate(method, inflater, container, false)
        _binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onInitView()
        initData()
        onInitData()
        initObserver()
        observeData()
        observeViewModel()
        onInitObserver()
        // The view model's error and success messages are shown as toasts while the view lives.
        (getViewModel() ?: getBaseViewModel())?.observeMessages(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        initListener()
        bindClickListeners()
        onInitListener()
        initEvents()
    }

    override fun onStart() {
        super.onStart()
        if (!loaded) {
            loaded = true
            lazyLoad()
            onLazyLoad()
            onVisible()
            onLoadFinished()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // A new view gets its own lazy load.
        loaded = false
    }

    open fun getViewModel(): BaseViewModel? = null

    open fun getBaseViewModel(): BaseViewModel? = null

    open fun initView() {}

    open fun onInitView() {}

    open fun initData() {}

    open fun onInitData() {}

    open fun initObserver() {}

    open fun observeData() {}

    open fun observeViewModel() {}

    open fun onInitObserver() {}

    open fun initListener() {}

    open fun bindClickListeners() {}

    open fun onInitListener() {}

    open fun initEvents() {}

    open fun lazyLoad() {}

    open fun onLazyLoad() {}

    open fun onVisible() {}

    open fun onLoadFinished() {}
}
