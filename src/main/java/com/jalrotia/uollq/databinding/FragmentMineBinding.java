/*
 * Inflates the mine tab's layout and exposes its two text views and four row containers as
 * non-null fields, so the fragment can set texts and attach click listeners without lookups of its
 * own. Both inflate overloads end in bind, which finds the six children in field order and throws
 * NullPointerException naming the first one absent.
 */
package com.jalrotia.uollq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotia.uollq.R;

/**
 * "Mine" tab (MineFragment): the display id and version texts and four clickable rows.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  /**
   * The four rows are typed LinearLayout, so listeners go on the row container itself rather than
   * on any child view.
   */
  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llVersionInfo;

  @NonNull
  public final TextView nameText;

  /**
   * Public and unchecked, unlike bind; it stores the seven views as given.
   */
  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText, @NonNull LinearLayout llContactUs, @NonNull LinearLayout llFeedback, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llVersionInfo, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.llContactUs = llContactUs;
    this.llFeedback = llFeedback;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llVersionInfo = llVersionInfo;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error names the first missing view.
    int id;
    missingId: {
      // findChildViewById skips rootView itself and searches only its descendants, so balanceText
      // must sit below the root.
      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llVersionInfo;
      LinearLayout llVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVersionInfo == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, balanceText, llContactUs, llFeedback, llPrivacyPolicy, llVersionInfo, nameText);
    }
    // Only a break reaches this line, so id is the first lookup that came back null, for example
    // R.id.llFeedback when balanceText and llContactUs were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
