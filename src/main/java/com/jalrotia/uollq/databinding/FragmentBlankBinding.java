/*
 * Inflates the home tab's layout and gives the fragment a typed, non-null field for each view it
 * uses, so the fragment makes no findViewById calls of its own. Both inflate overloads end in
 * bind, which looks up the ten children one at a time in field order and throws as soon as one is
 * absent, naming it. The public constructor skips those checks.
 */
package com.jalrotia.uollq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotia.uollq.R;

/**
 * Home tab (BlankFragment): search box, saved navigation sites with the "+" entry, the four
 * hot-search platform tabs with a refresh label, the hot-search grid and an ad container.
 */
public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain FrameLayout that this class puts nothing into; anything it shows is added by whoever
   * holds the binding.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutNavigationSites;

  @NonNull
  public final RecyclerView rvHotSearch;

  /**
   * Typed TextView, so only TextView's API can be reached through this field and through
   * searchInput below, whatever subclass the layout declares.
   */
  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final TextView tvBilibili;

  @NonNull
  public final TextView tvDouyin;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvToutiao;

  @NonNull
  public final TextView tvWeibo;

  /**
   * Takes the eleven views as given, without the null checks that bind performs.
   */
  public FragmentBlankBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull LinearLayout layoutNavigationSites, @NonNull RecyclerView rvHotSearch, @NonNull TextView searchButton, @NonNull TextView searchInput, @NonNull TextView tvBilibili, @NonNull TextView tvDouyin, @NonNull TextView tvRefresh, @NonNull TextView tvToutiao, @NonNull TextView tvWeibo) {
    this.rootView = rootView;
    this.container = container;
    this.layoutNavigationSites = layoutNavigationSites;
    this.rvHotSearch = rvHotSearch;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.tvBilibili = tvBilibili;
    this.tvDouyin = tvDouyin;
    this.tvRefresh = tvRefresh;
    this.tvToutiao = tvToutiao;
    this.tvWeibo = tvWeibo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error names the first missing view.
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants but not rootView itself, so a root that
      // carries one of these ids still counts as missing.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Lookup order follows the fields, not the layout: if both this view and rv_hot_search are
      // absent, the error names this one.
      id = R.id.layout_navigation_sites;
      LinearLayout layoutNavigationSites = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigationSites == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The four platform tabs and the refresh label are all required; removing any of them from
      // the layout makes bind throw.
      id = R.id.tv_bilibili;
      TextView tvBilibili = ViewBindings.findChildViewById(rootView, id);
      if (tvBilibili == null) {
        break missingId;
      }

      id = R.id.tv_douyin;
      TextView tvDouyin = ViewBindings.findChildViewById(rootView, id);
      if (tvDouyin == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_toutiao;
      TextView tvToutiao = ViewBindings.findChildViewById(rootView, id);
      if (tvToutiao == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      TextView tvWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentBlankBinding((LinearLayout) rootView, container, layoutNavigationSites, rvHotSearch, searchButton, searchInput, tvBilibili, tvDouyin, tvRefresh, tvToutiao, tvWeibo);
    }
    // Only a break reaches this line, so id holds the first lookup that returned null, for example
    // R.id.search_input when every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
