/*
 * Inflates the privacy list layout and holds its root, the back icon and the two link texts.
 * Unlike the other bindings here, the views are looked up inside inflate itself, so there is no
 * bind for a view that is already inflated and no parent to attach to.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R;

/**
 * The privacy pages list (activity_common_privacy_list): back, and one row per page.
 */
public final class ActivityCommonPrivacyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * The constructor checks nothing, so any caller other than inflate must pass non-null views
   * itself.
   */
  public ActivityCommonPrivacyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes produce no LayoutParams here.
    View root = inflater.inflate(R.layout.activity_common_privacy_list, null, false);
    // Holds the id being looked up, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(root, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(root, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root fails with
      // ClassCastException.
      return new ActivityCommonPrivacyListBinding((LinearLayout) root, ivBack, tvUserAgreement, tvPrivacyPolicy);
    }
    // Only a break reaches this line, so id is the first lookup that came back null:
    // tvUserAgreement if ivBack was found and it was not.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
