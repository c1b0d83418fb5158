/*
 * Binds one row of a site list. inflate builds item_available_site, and bind finds the two images
 * and two labels by id and keeps them in the final fields of a new binding for each row. Binding
 * fails fast: the first missing view, in the order firstImageView, firstTextView, iv_site_icon,
 * secondTextView, ends the lookup with a NullPointerException that names its id. The root is cast
 * to LinearLayout only once all four views exist.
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

/**
 * Row of a navigation-site list: site icon, name, address and a selection mark.
 */
public final class ItemAvailableSiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView ivSiteIcon;

  @NonNull
  public final TextView secondTextView;

  /**
   * Stores the views as given, without checks; bind is the path that makes sure none of them is
   * null.
   */
  public ItemAvailableSiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImageView, @NonNull TextView firstTextView, @NonNull ImageView ivSiteIcon, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.ivSiteIcon = ivSiteIcon;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height have nothing to be resolved
    // against; the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.item_available_site, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableSiteBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error names the first missing view.
    int id;
    missingId: {
      // Example: a layout that lacks only iv_site_icon passes the first two lookups and breaks at
      // the third, so the message names iv_site_icon.
      id = R.id.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.iv_site_icon;
      ImageView ivSiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteIcon == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemAvailableSiteBinding((LinearLayout) rootView, firstImageView, firstTextView, ivSiteIcon, secondTextView);
    }
    // Turns the int id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
