/*
 * Gives typed access to the lock_dialog_first_open_hide_notification layout under a
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind checks five ids
 * in a fixed order and throws naming the first one missing. Only two of the views found become
 * fields, and getRoot returns the root for display.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogFirstOpenHideNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  public LockDialogFirstOpenHideNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogFirstOpenHideNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogFirstOpenHideNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.lock_dialog_first_open_hide_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogFirstOpenHideNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out with id still set to it, so the exception names exactly which of
    // the five views is absent. Example: if aivIcon is present and firstButton is not, the message
    // names firstButton.
    missingId: {
      // aivIcon, R.id.firstTextView and textView5 must exist for bind to succeed, although none of
      // them is passed to the constructor.
      id = R.id.aivIcon;
      AppCompatImageView aivIcon = ViewBindings.findChildViewById(rootView, R.id.aivIcon);
      if (aivIcon == null) {
        break missingId;
      }

      // The firstTextView field holds the view with id firstButton, and secondTextView holds
      // secondButton. The field names follow text views, while the ids follow buttons.
      id = R.id.firstButton;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.firstButton);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.secondButton);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, R.id.firstTextView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LockDialogFirstOpenHideNotificationBinding((ConstraintLayout) rootView,
          firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
