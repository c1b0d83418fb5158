// Stand-in for the XPopup library's BasePopupView, which no package registry here serves: only the members this
// app calls (plus package-private hooks for the popup kinds in this folder).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import popupinfo.PopupConfig;

/**
 * A popup is a FrameLayout. show() inflates getImplLayoutId() into it once, calls onCreate(), and puts it in a
 * Dialog on its context (an Activity), following popupInfo's back-press and touch-outside settings.
 */
public abstract class BasePopupView extends FrameLayout {
    /** Settings used by show(); defaults when left null. */
    public PopupConfig popupInfo;

    private Dialog dialog;
    private boolean contentCreated;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into this view before onCreate(); 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    int windowGravity() {
        return Gravity.CENTER;
    }

    int windowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (popupInfo == null) {
            popupInfo = new PopupConfig();
        }
        if (!contentCreated) {
            contentCreated = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this);
        boolean back = popupInfo.dismissOnBackPressed;
        boolean outside = popupInfo.dismissOnTouchOutside;
        // A dialog closes on outside touches only while cancelable, so back is blocked separately.
        d.setCancelable(back || outside);
        d.setCanceledOnTouchOutside(outside);
        if (outside && !back) {
            d.setOnKeyListener((di, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(windowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(windowGravity());
        }
        d.setOnDismissListener(di -> {
            if (dialog == di) {
                dialog = null;
            }
        });
        dialog = d;
        d.show();
    }

    /** Closes the popup's dialog, if it is showing. */
    public void dismiss() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }
}
