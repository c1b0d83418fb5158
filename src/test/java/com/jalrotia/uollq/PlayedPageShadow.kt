package com.jalrotia.uollq

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's WebView, which loads nothing, with the progress of a page played through the
 * clients the page installed ([play]), where Robolectric's answers 0, and the size its layout
 * gives it, as a plain View takes (Robolectric's stays 0x0), so that a page can be captured.
 */
@Implements(WebView::class)
class PlayedPageShadow : ShadowWebView() {
    var playedProgress = 0

    @RealObject
    private lateinit var real: WebView

    @Implementation
    protected fun getProgress(): Int = playedProgress

    @Implementation
    protected fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val int = Int::class.javaPrimitiveType
        ReflectionHelpers.callInstanceMethod<Any>(View::class.java, real, "setMeasuredDimension",
            ClassParameter.from(int, View.getDefaultSize(0, widthSpec)), ClassParameter.from(int, View.getDefaultSize(0, heightSpec)))
    }

    @Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        mapOf("mLeft" to left, "mTop" to top, "mRight" to right, "mBottom" to bottom).forEach { (field, value) ->
            ReflectionHelpers.setField(View::class.java, real, field, value)
        }
        return true
    }

    companion object {
        /**
         * Plays a page load through the page's clients: page started, progress, title received,
         * page finished. [link] is a link followed on the page; without it the current page loads.
         */
        fun play(webView: WebView, link: String? = null) {
            val shadow = Shadow.extract<PlayedPageShadow>(webView)
            val url = link ?: webView.url ?: return
            shadow.performSuccessfulPageLoadClientCallbacks()
            shadow.playedProgress = 0
            if (link != null && shadow.webViewClient?.shouldOverrideUrlLoading(webView, request(link)) == true) return
            if (webView.copyBackForwardList().currentItem?.url != url) shadow.pushEntryToHistory(url)
            webView.loadUrl(url)
            shadowOf(Looper.getMainLooper()).idle()
            shadow.playedProgress = 100
        }

        private fun request(link: String) = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
    }
}
