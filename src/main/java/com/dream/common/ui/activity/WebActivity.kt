/*
 * Shows the page given by the "url" extra in an embedded WebView, with JavaScript on, under the
 * "title" extra; the back icon closes the screen.
 */
package com.dream.common.ui.activity

import android.view.View
import android.webkit.WebViewClient
import com.dream.baselib.base.BaseActivity
import com.dream.common.databinding.ActivityWebCommonBinding

class WebActivity : BaseActivity<ActivityWebCommonBinding>() {

    override fun getRootView(): View {
       return binding.main
    }

    override fun initView() {
        val url: String? = intent.getStringExtra("url")
        val title: String? = intent.getStringExtra("title")

        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true;

        // With no "url" extra nothing is loaded and the view stays blank.
        url?.let {
            binding.webView.loadUrl(url)
        }

        binding.tvTitle.text = title
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
        // This finishes the activity directly and does not step back through the WebView's
        // history.
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun initLifecycle() {
    }

    companion object{
        const val DEFAULT_CODE = 0x00
    }

}
