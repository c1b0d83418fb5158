/*
 * Wraps the item_search_history layout's LinearLayout root, history icon and keyword text view in
 * one object. inflate creates the layout without attaching it, adds it to the parent if asked, and
 * then calls bind, which finds the two children by id; bind also accepts an already inflated view.
 */
package com.jalrotia.uollq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotia.uollq.R;

public final class ItemSearchHistoryBinding implements ViewBinding {

    public final ImageView ivHistoryIcon;

    public final LinearLayout rootView;

    public final TextView tvSearchKeyword;

    public ItemSearchHistoryBinding(LinearLayout rootView, ImageView ivHistoryIcon, TextView tvSearchKeyword) {
        this.rootView = rootView;
        this.ivHistoryIcon = ivHistoryIcon;
        this.tvSearchKeyword = tvSearchKeyword;
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
        // i holds the id currently being looked up, so the exception names the first missing
        // child, for example tv_search_keyword when only the icon exists.
        int i = R.id.iv_history_icon;
        ImageView ivHistoryIcon = ViewBindings.findChildViewById(rootView, R.id.iv_history_icon);
        if (ivHistoryIcon != null) {
            i = R.id.tv_search_keyword;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_search_keyword);
            if (textView != null) {
                // The cast requires the root to be a LinearLayout; any other view type throws
                // ClassCastException.
                return new ItemSearchHistoryBinding((LinearLayout) rootView, ivHistoryIcon, textView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false to inflate and adding the view manually keeps the returned view the layout
        // root rather than the parent; attachToParent true with a null parent throws
        // NullPointerException.
        View viewInflate = inflater.inflate(R.layout.item_search_history, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
