// Stand-in for the XPopup library's CenterPopupView, which no package registry here serves: only the members this
// app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup shown in the middle of the screen (BasePopupView's default placement). */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
