/*
 * Binds a layout whose LinearLayout root holds three action icons and a RecyclerView. bind looks
 * up all four children, keeps each one as a field, and throws naming the first ID it cannot find.
 * Both inflate overloads reach bind, after optionally adding the root to a parent.
 */
package com.jalrotia.uollq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWindowManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionAdd;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionMove;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Every argument is stored as given, and bind passes them in lookup order: add, delete, move,
   * then the list.
   */
  public ActivityWindowManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionAdd, @NonNull ImageView actionDelete, @NonNull ImageView actionMove,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionAdd = actionAdd;
    this.actionDelete = actionDelete;
    this.actionMove = actionMove;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWindowManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWindowManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so it can supply layout params, but leaves attaching to the next
    // step. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(2131427384, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWindowManagerBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id set to that lookup's ID, so later lookups
    // never run.
    missingId: {
      id = 2131231010;
      ImageView actionAdd = ViewBindings.findChildViewById(rootView, id);
      if (actionAdd == null) {
        break missingId;
      }

      id = 2131231014;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = 2131231015;
      ImageView actionMove = ViewBindings.findChildViewById(rootView, id);
      if (actionMove == null) {
        break missingId;
      }

      // The RecyclerView is returned without an adapter or layout manager; bind sets neither.
      id = 2131231914;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike most bindings in this package, this root is cast to LinearLayout, and the cast runs
      // only after all four children are found.
      return new ActivityWindowManagerBinding((LinearLayout) rootView, actionAdd, actionDelete,
          actionMove, recyclerView);
    }
    // The message names only the first missing ID; other missing views show up one at a time as
    // each is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
