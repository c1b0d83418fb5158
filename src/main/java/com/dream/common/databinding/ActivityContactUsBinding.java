/*
 * Inflates the contact form layout and hands its submit button and two text fields to the activity
 * as non-null fields. Both inflate overloads end in bind, which looks the three views up in order
 * and throws on the first one absent, so bind never returns a binding with a null field.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R;

/**
 * Contact-us / feedback screen: feedback text, contact text and the submit button.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final EditText tvInfo;

  /**
   * Public and unchecked: unlike bind, it accepts whatever views it is given.
   */
  public ActivityContactUsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText tvContent, @NonNull EditText tvInfo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error names the first missing view.
    int id;
    // The labeled block lets each failed lookup skip the constructor and fall through to the error
    // below.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      EditText tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityContactUsBinding((LinearLayout) rootView, btnSubmit, tvContent, tvInfo);
    }
    // getResourceName turns the int id into a name of the form package:id/tvInfo. An id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
