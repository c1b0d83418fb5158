/*
 * Turns a click into a platform switch on the fragment, with one listener per button and classId
 * picking the platform.
 */
package com.app.splash.ui;

import android.view.View;

public final class SearchFragmentClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final int classId;

    public SearchFragmentClickListener(SearchFragment searchFragment, int classId) {
        this.classId = classId;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        // Ids 0, 1 and 2 map to the first three platforms listed here, and every other value,
        // out-of-range ones included, selects the last, so a new platform needs its own case.
        switch (this.classId) {
            case 0:
                searchFragment.switchPlatform(NavigationModel.Platform.WEIBO);
                break;
            case 1:
                searchFragment.switchPlatform(NavigationModel.Platform.DOUYIN);
                break;
            case 2:
                searchFragment.switchPlatform(NavigationModel.Platform.TOUTIAO);
                break;
            default:
                searchFragment.switchPlatform(NavigationModel.Platform.BILIBILI);
                break;
        }
    }
}
