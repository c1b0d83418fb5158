/*
 * Holds typed references to eight views of one inflated layout: a ConstraintLayout root and seven
 * named children. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by ID in a fixed order, then either returns a new instance or throws, naming
 * the first ID it did not find. Nine lookups run, but only seven results are kept as fields; the
 * other two only have to exist. Fields are final, so an instance never changes after bind builds
 * it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFavoriteHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toggle;

  /**
   * Arguments are taken by position, and bind passes them in the order its lookups run, so
   * reordering these parameters means changing the call in bind too.
   */
  public ActivityFavoriteHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageView clear,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull TextView titleText, @NonNull TextView toggle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clear = clear;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleText = titleText;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no container layout params and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent, while the add itself is left to the next step. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(2131427375, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found. Only a run where every lookup succeeds reaches the return inside the block.
    missingId: {
      id = 2131230795;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child matches. The assignment casts the match, so a view with this ID but of
      // another type throws ClassCastException.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131231012;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = 2131231701;
      View edit_bottom_bar_root = ViewBindings.findChildViewById(rootView, id);
      if (edit_bottom_bar_root == null) {
        break missingId;
      }
      // The nested root is passed to LayoutEditBottomBarBinding.bind, but the binding it returns
      // is dropped, so this class has no field for it.
      LayoutEditBottomBarBinding.bind(edit_bottom_bar_root);

      id = 2131231702;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // listLayout must be present for bind to succeed, yet it is not passed to the constructor,
      // so nothing here can reach it.
      id = 2131231706;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131231896;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131232085;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131232087;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131232090;
      TextView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with a missing-view error.
      return new ActivityFavoriteHistoryBinding((ConstraintLayout) rootView, bottomBar, clear,
          listContainer, recyclerView, title, titleText, toggle);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    // If the ID has no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
