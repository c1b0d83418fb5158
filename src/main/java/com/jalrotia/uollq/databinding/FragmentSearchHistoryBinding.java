/*
 * Binds the search-history screen's layout. inflate builds fragment_search_history, and bind finds
 * the history list, the clear-all label and the done label by id and keeps them in final fields.
 * All three are required: a missing one stops binding with a NullPointerException that names its
 * id.
 */
package com.jalrotia.uollq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotia.uollq.R;

/**
 * Search history (SearchHistoryFragment): clear-all and done over the list of saved searches.
 */
public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvDone;

  public FragmentSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSearchHistory,
      @NonNull TextView tvClearHistory, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.rvSearchHistory = rvSearchHistory;
    this.tvClearHistory = tvClearHistory;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters and is never attached here, so bind always
    // receives this layout's own root; attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view not found.
    int id;
    missingId: {
      // Checked in the order rv_search_history, tv_clear_history, tv_done; if the list is missing,
      // the other two are never looked up.
      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only when all three views are found; throws ClassCastException if the root is not
      // a LinearLayout.
      return new FragmentSearchHistoryBinding((LinearLayout) rootView, rvSearchHistory, tvClearHistory, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
