package com.app.splash.ui;

import com.jalrotia.uollq.databinding.ActivitySearchResultBinding;

import kotlin.text.AppStringsKt;

/**
 * ClassIds 0 to 2 all refresh the navigation buttons; any other id captures a screenshot of the
 * current page.
 */
public final class SearchResultRunnable implements Runnable {
    public final SearchResultActivity activity;
    public final int classId;

    public SearchResultRunnable(SearchResultActivity searchResultActivity, int i) {
        this.classId = i;
        this.activity = searchResultActivity;
    }

    @Override
    public final void run() {
        int i = this.classId;
        SearchResultActivity searchResultActivity = this.activity;
        switch (i) {
            case 0:
                SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                searchResultActivity.updateNavigationButtons();
                break;
            case 1:
                SearchResultActivity.Companion companion2 = SearchResultActivity.Companion;
                searchResultActivity.updateNavigationButtons();
                break;
            case 2:
                SearchResultActivity.Companion companion3 = SearchResultActivity.Companion;
                searchResultActivity.updateNavigationButtons();
                break;
            default:
                int i2 = SearchResultWebViewClient.DEFAULT_FLAG;
                // Skips the capture once the activity is finishing or destroyed.
                if (!searchResultActivity.isFinishing() && !searchResultActivity.isDestroyed()) {
                    String pageTitle = ((ActivitySearchResultBinding) searchResultActivity.getBinding()).webView.getTitle();
                    // WebView can report a null title or URL before a page loads, so the
                    // activity's searchKeyword and searchUrl stand in.
                    if (pageTitle == null) {
                        pageTitle = searchResultActivity.searchKeyword;
                    }
                    String url = ((ActivitySearchResultBinding) searchResultActivity.getBinding()).webView.getUrl();
                    if (url == null) {
                        url = searchResultActivity.searchUrl;
                    }
                    // Empty URLs and those matched by the "about:" check are never captured.
                    if (url.length() != 0 && !AppStringsKt.OooOoƛOooOo߰ƛ(url, "about:")) {
                        searchResultActivity.captureScreenshot(new WindowUpdateCallback(searchResultActivity, pageTitle, url, 1));
                    }
                }
                break;
        }
    }
}
