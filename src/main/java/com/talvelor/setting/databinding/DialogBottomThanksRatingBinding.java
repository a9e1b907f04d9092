/*
 * Binds the thank-you rating bottom dialog layout and exposes only its ConstraintLayout root. bind
 * requires a rate button, an icon image and a message text, checked in that order, and throws
 * naming the first one absent. inflate builds the tree and always passes it through bind.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBottomThanksRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogBottomThanksRatingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomThanksRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomThanksRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand below, so the same
    // bind path runs either way.
    View root = inflater.inflate(2131493035, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomThanksRatingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = 2131296444;
      AppCompatTextView btnRate = ViewBindings.findChildViewById(rootView, 2131296444);
      if (btnRate == null) {
        break missingId;
      }

      id = 2131296910;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, 2131296910);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297826;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, 2131297826);
      if (messageText == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogBottomThanksRatingBinding((ConstraintLayout) rootView);
    }
    // Only reached through a break, so id is the first id found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
