/*
 * Logs each page title the search result WebView receives; progress changes go straight to the
 * default handling.
 */
package com.app.splash.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class SearchResultWebChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        LogUtils.Logger2.d("SearchResultActivity", "页面标题: " + str);
    }
}
