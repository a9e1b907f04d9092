/*
 * Wraps the lock_layout_recall_notification_expend layout and exposes only its LinearLayout root.
 * bind requires a content text view and a title text view beneath the root. It throws a
 * NullPointerException with the first missing id's resource name, and it keeps neither view.
 * Callers reach those text views through the root when they need them.
 */
package com.talvelor.applock.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.applock.R;

public final class LockLayoutRecallNotificationExpendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LockLayoutRecallNotificationExpendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockLayoutRecallNotificationExpendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockLayoutRecallNotificationExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters during inflation; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_layout_recall_notification_expend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockLayoutRecallNotificationExpendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The content view is checked before the title: a layout missing both reports 2131296780,
    // because the first failed lookup breaks out immediately.
    missingId: {
      id = 2131296780;
      TextView recallNotificationContent = ViewBindings.findChildViewById(id, rootView);
      if (recallNotificationContent == null) {
        break missingId;
      }

      id = 2131297269;
      TextView recallNotificationTitle = ViewBindings.findChildViewById(id, rootView);
      if (recallNotificationTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException once
      // both children are found.
      return new LockLayoutRecallNotificationExpendBinding((LinearLayout) rootView);
    }
    // Only a break reaches here, so the named id is the single view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
