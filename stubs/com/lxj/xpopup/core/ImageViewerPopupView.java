// Stand-in for the XPopup library's ImageViewerPopupView, which no package registry here serves: only the members
// this app calls (the image list, under the name this app's build gives it, and the current position).
package com.lxj.xpopup.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A popup over a list of images; this stand-in keeps the list and the page being shown, without paging UI. */
public class ImageViewerPopupView extends BasePopupView {
    /** The images (urls, files or other sources) the viewer pages through. */
    public final List<Object> Oo0oOƆOo0oOࡂƆ = new ArrayList<>();

    private int position;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    /** The index in the image list of the page being shown. */
    public int getRealPosition() {
        int size = Oo0oOƆOo0oOࡂƆ.size();
        return size == 0 ? 0 : Math.floorMod(position, size);
    }
}
