/*
 * Routes a view click to its activity: classId 0 closes the screen, and any other value runs the
 * activity's search.
 */
package com.app.splash.ui;

import android.view.View;

public final class SearchActivityClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int classId;

    public SearchActivityClickListener(SearchActivity searchActivity, int classId) {
        this.classId = classId;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        // Any classId other than 0 falls through to performSearch, so an unexpected id starts a
        // search rather than failing.
        switch (this.classId) {
            case 0:
                searchActivity.finish();
                break;
            default:
                searchActivity.performSearch();
                break;
        }
    }
}
