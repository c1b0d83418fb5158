package com.app.splash.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dream.baselib.base.BaseActivity;

/**
 * Editor action listener for both search screens. A classId of 0 casts the activity to
 * SearchActivity and any other value casts it to SearchResultActivity, so a mismatched pair throws
 * ClassCastException.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseActivity activity;
    public final int classId;

    public SearchEditorActionListener(BaseActivity baseActivity, int i) {
        this.classId = i;
        this.activity = baseActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z;
        BaseActivity baseActivity = this.activity;
        switch (this.classId) {
            // Searches on any editor action, whatever the key, and always consumes it.
            case 0:
                SearchActivity.Companion companion = SearchActivity.Companion;
                ((SearchActivity) baseActivity).performSearch();
                z = true;
                break;
            default:
                SearchResultActivity.Companion companion2 = SearchResultActivity.Companion;
                // 66 is KeyEvent.KEYCODE_ENTER
                if (keyEvent == null || keyEvent.getKeyCode() != 66) {
                    // A null event, as sent by the IME action button, returns false, which leaves
                    // the action to default handling.
                    z = false;
                    break;
                } else {
                    ((SearchResultActivity) baseActivity).performSearch();
                    z = true;
                    break;
                }
        }
        return z;
    }
}
