package com.app.splash.ui;

import android.view.View;

/**
 * A classId of 0 finishes SearchActivity; every other value, including unexpected ones, runs the
 * search.
 */
public final class SearchActivityClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int classId;

    public SearchActivityClickListener(SearchActivity searchActivity, int i) {
        this.classId = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        SearchActivity searchActivity = this.activity;
        switch (i) {
            case 0:
                SearchActivity.Companion companion = SearchActivity.Companion;
                searchActivity.finish();
                break;
            default:
                SearchActivity.Companion companion2 = SearchActivity.Companion;
                searchActivity.performSearch();
                break;
        }
    }
}
