package com.app.splash.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Shared cancel handler for delete-confirmation dialogs. A classId of 0 serves BlankFragment and
 * any other value serves FavoriteHistoryActivity; both paths only dismiss and log.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    // Selects which screen's cancel action this shared listener handles.
    public final int classId;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int i) {
        this.classId = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.classId;
        Dialog dialog = this.dialog;
        switch (i2) {
            case 0:
                dialog.dismiss();
                LogUtils.Logger2.log("BlankFragment", "取消删除导航网站操作");
                break;
            default:
                FavoriteHistoryActivity.Companion favoriteHistoryCompanion = FavoriteHistoryActivity.Companion;
                dialog.dismiss();
                LogUtils.Logger2.log("FavoriteHistoryActivity", "取消删除操作");
                break;
        }
    }
}
