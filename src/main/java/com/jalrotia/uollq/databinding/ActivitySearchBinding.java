/*
 * Binds a layout made of a ConstraintLayout root with a text input, its container, an icon and a
 * title text. bind looks up five children in order, stops at the first one not found and throws
 * with that view's resource name. Four results become fields; the fifth, actionBar, only has to
 * exist. Both inflate overloads go through bind, so dropping or renaming any of these IDs in the
 * layout surfaces as an exception at inflation.
 */
package com.jalrotia.uollq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView titleText;

  public ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchInput, @NonNull FrameLayout searchContainer,
      @NonNull ImageView searchIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, for a root the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427380, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit to the throw below, instead of a
    // separate throw after each check.
    missingId: {
      id = 2131230850;
      // actionBar is required but not kept: removing it from the layout breaks bind, while nothing
      // in this class reads it.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = 2131230947;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131230966;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = 2131231012;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131232102;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children are found.
      return new ActivitySearchBinding((ConstraintLayout) rootView, searchInput, searchContainer,
          searchIcon, titleText);
    }
    // The message carries the resource name of the ID that failed, for example the input's ID when
    // the search input is missing but actionBar is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
