/*
 * Inflates and binds the invite-rate bottom dialog layout and exposes only its ConstraintLayout
 * root. inflate builds the view tree and hands it to bind, which looks up four required children
 * in turn and throws on the first one absent. None of the children it finds are kept as fields.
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

public final class DialogBottomInviteRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogBottomInviteRateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomInviteRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomInviteRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root takes the parent's layout params
    // without being added; adding happens below only when asked.
    View root = inflater.inflate(2131493033, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers that
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomInviteRateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = 2131296442;
      AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, 2131296442);
      if (btnFeedback == null) {
        break missingId;
      }

      id = 2131296443;
      AppCompatTextView btnRate = ViewBindings.findChildViewById(rootView, 2131296443);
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogBottomInviteRateBinding((ConstraintLayout) rootView);
    }
    // Reached only after a break, with id naming the first view not found; getResourceName itself
    // throws if the resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
