/*
 * Dismisses a dialog on click and logs a cancellation message, with classId choosing the log tag
 * and text.
 */
package com.app.splash.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    // Selects which screen's cancel action this shared listener handles.
    public final int classId;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int classId) {
        this.classId = classId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Both branches dismiss the dialog first and differ only in the log entry; any classId
        // other than 0, negative included, takes the second.
        switch (this.classId) {
            case 0:
                dialog.dismiss();
                LogUtils.Logger2.log("BlankFragment", "取消删除导航网站操作");
                break;
            default:
                dialog.dismiss();
                LogUtils.Logger2.log("FavoriteHistoryActivity", "取消删除操作");
                break;
        }
    }
}
