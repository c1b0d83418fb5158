/*
 * Handles editor actions for two search screens. classId decides which activity type the stored
 * BaseActivity is cast to and when a search runs, and returning true marks the action as consumed.
 */
package com.app.splash.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dream.baselib.base.BaseActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseActivity activity;
    public final int classId;

    public SearchEditorActionListener(BaseActivity baseActivity, int classId) {
        this.classId = classId;
        this.activity = baseActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        BaseActivity baseActivity = this.activity;
        // classId must match the activity's real type: 0 needs a SearchActivity, and anything else
        // needs a SearchResultActivity, or the cast throws ClassCastException.
        switch (this.classId) {
            case 0:
                ((SearchActivity) baseActivity).performSearch();
                handled = true;
                break;
            default:
                // In this branch only an Enter key event counts; a null keyEvent or any other key
                // returns false without searching.
                if (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                    handled = false;
                    break;
                } else {
                    ((SearchResultActivity) baseActivity).performSearch();
                    handled = true;
                    break;
                }
        }
        return handled;
    }
}
