/*
 * Wraps the lock_layout_recall_notification_one_line layout and exposes only its FrameLayout root.
 * bind requires an app icon image view and a title text view. If either is absent, it throws a
 * NullPointerException naming the first missing one. Neither view is kept in the binding, so
 * callers that set the icon or title must find those views through the root.
 */
package com.talvelor.applock.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.applock.R;

public final class LockLayoutRecallNotificationOneLineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LockLayoutRecallNotificationOneLineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockLayoutRecallNotificationOneLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockLayoutRecallNotificationOneLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_layout_recall_notification_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockLayoutRecallNotificationOneLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The icon is checked before the title: if the icon is missing, id stays 2131296779 and the
    // title lookup never runs.
    missingId: {
      id = 2131296779;
      ImageView ivAppIcon = ViewBindings.findChildViewById(id, rootView);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = 2131297269;
      TextView recallNotificationTitle = ViewBindings.findChildViewById(id, rootView);
      if (recallNotificationTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type throws ClassCastException after both
      // checks succeed.
      return new LockLayoutRecallNotificationOneLineBinding((FrameLayout) rootView);
    }
    // Uses the id set just before the failed lookup to build the message, so the resource name
    // always matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
