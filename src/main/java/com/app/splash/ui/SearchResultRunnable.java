/*
 * Runs deferred work on a SearchResultActivity: classIds 0 to 2 refresh its navigation buttons,
 * and any other id captures a screenshot that goes, with the page title and URL, to a
 * WindowUpdateCallback.
 */
package com.app.splash.ui;

public final class SearchResultRunnable implements Runnable {
    public final SearchResultActivity activity;
    public final int classId;

    public SearchResultRunnable(SearchResultActivity searchResultActivity, int classId) {
        this.classId = classId;
        this.activity = searchResultActivity;
    }

    @Override
    public final void run() {
        SearchResultActivity searchResultActivity = this.activity;
        switch (this.classId) {
            case 0:
                searchResultActivity.updateNavigationButtons();
                break;
            case 1:
                searchResultActivity.updateNavigationButtons();
                break;
            case 2:
                searchResultActivity.updateNavigationButtons();
                break;
            default:
                // Skips the work once the activity is finishing or destroyed, because the runnable
                // can run after the screen has gone.
                if (!searchResultActivity.isFinishing() && !searchResultActivity.isDestroyed()) {
                    String pageTitle = searchResultActivity.getBinding().webView.getTitle();
                    // Falls back to the stored keyword and URL when the WebView reports no title
                    // or URL.
                    if (pageTitle == null) {
                        pageTitle = searchResultActivity.searchKeyword;
                    }
                    String url = searchResultActivity.getBinding().webView.getUrl();
                    if (url == null) {
                        url = searchResultActivity.searchUrl;
                    }
                    // An empty URL or an about: page such as about:blank is never captured.
                    if (url.length() != 0 && !url.startsWith("about:")) {
                        searchResultActivity.captureScreenshot(new WindowUpdateCallback(searchResultActivity, pageTitle, url, 1));
                    }
                }
                break;
        }
    }
}
