/*
 * Binds the feedback screen layout, keeping its LinearLayout root and a FeedbackView child. bind
 * requires the FeedbackView and then an icon image, and throws with the first missing id's name.
 * inflate always goes through bind.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.FeedbackView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FeedbackView feedbackView;

  public SettingActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull FeedbackView feedbackView) {
    this.rootView = rootView;
    this.feedbackView = feedbackView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag check below; the parent here only supplies layout params.
    View root = inflater.inflate(2131493366, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = 2131296642;
      FeedbackView feedbackView = ViewBindings.findChildViewById(rootView, 2131296642);
      if (feedbackView == null) {
        break missingId;
      }

      id = 2131296800;
      // The icon is only checked and not stored, so removing it from the layout makes bind throw
      // even though no field uses it.
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, 2131296800);
      if (iconView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new SettingActivityFeedbackBinding((LinearLayout) rootView, feedbackView);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
