/*
 * Binds a layout with a ConstraintLayout root holding a WebView, a keyword input, a back icon, an
 * engine label, a WindowCountView and five action rows. bind checks fourteen child IDs in a fixed
 * order and throws on the first one not found, so every one must be in the layout even though only
 * ten are kept as fields. Both inflate overloads end in bind, so a successful inflate yields a
 * binding whose fields are all non-null.
 */
package com.jalrotia.uollq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.splash.ui.WindowCountView;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The five action-layout fields come from the first five lookups in bind, in the same
   * first-to-fifth order as the constructor parameters.
   */
  @NonNull
  public final LinearLayout firstActionLayout;

  @NonNull
  public final LinearLayout secondActionLayout;

  @NonNull
  public final LinearLayout thirdActionLayout;

  @NonNull
  public final LinearLayout fourthActionLayout;

  @NonNull
  public final LinearLayout fifthActionLayout;

  @NonNull
  public final EditText keywords;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView engine;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WindowCountView windowCountView;

  /**
   * Parameters are positional: bind passes the five action layouts first, then keywords, back,
   * engine, webView and windowCountView. Changing the order here needs the call in bind changed to
   * match.
   */
  public ActivitySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstActionLayout, @NonNull LinearLayout secondActionLayout,
      @NonNull LinearLayout thirdActionLayout, @NonNull LinearLayout fourthActionLayout,
      @NonNull LinearLayout fifthActionLayout, @NonNull EditText keywords,
      @NonNull ImageView back, @NonNull TextView engine, @NonNull WebView webView,
      @NonNull WindowCountView windowCountView) {
    this.rootView = rootView;
    this.firstActionLayout = firstActionLayout;
    this.secondActionLayout = secondActionLayout;
    this.thirdActionLayout = thirdActionLayout;
    this.fourthActionLayout = fourthActionLayout;
    this.fifthActionLayout = fifthActionLayout;
    this.keywords = keywords;
    this.back = back;
    this.engine = engine;
    this.webView = webView;
    this.windowCountView = windowCountView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; the optional add follows. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131427381, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null leaves the block through this label with id set to the ID that
    // failed, skipping the construction inside.
    missingId: {
      id = 2131230839;
      // findChildViewById looks only below rootView, never at the root itself, and yields null
      // when nothing matches.
      LinearLayout firstActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstActionLayout == null) {
        break missingId;
      }

      id = 2131230841;
      LinearLayout secondActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondActionLayout == null) {
        break missingId;
      }

      id = 2131230842;
      LinearLayout thirdActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionLayout == null) {
        break missingId;
      }

      id = 2131230843;
      LinearLayout fourthActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionLayout == null) {
        break missingId;
      }

      id = 2131230844;
      LinearLayout fifthActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthActionLayout == null) {
        break missingId;
      }

      // actionBar, clear, menuIcon and toolLayout are looked up only to make sure they exist.
      // Their results are not passed to the constructor and are discarded when bind returns.
      id = 2131230850;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = 2131230947;
      EditText keywords = ViewBindings.findChildViewById(rootView, id);
      if (keywords == null) {
        break missingId;
      }

      id = 2131231012;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = 2131231013;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = 2131231020;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = 2131231707;
      LinearLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      id = 2131232102;
      TextView engine = ViewBindings.findChildViewById(rootView, id);
      if (engine == null) {
        break missingId;
      }

      id = 2131232132;
      // The WebView is handed to the constructor exactly as found; bind applies no settings to it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131232135;
      // The assignment casts the match to WindowCountView, so a view with this ID but of another
      // type throws ClassCastException here instead of reaching the missing-view path.
      WindowCountView windowCountView = ViewBindings.findChildViewById(rootView, id);
      if (windowCountView == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed, so a wrongly typed root is
      // reported only when every child is present.
      return new ActivitySearchResultBinding((ConstraintLayout) rootView, firstActionLayout,
          secondActionLayout, thirdActionLayout, fourthActionLayout, fifthActionLayout, keywords,
          back, engine, webView, windowCountView);
    }
    // With several views missing, only the first one in lookup order is named. For example, if
    // both firstActionLayout and webView are absent, the message names the first action layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
