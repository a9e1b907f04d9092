/*
 * Holds typed references to the views of the lock_item_hide_notification_main layout: a
 * ShapeConstraintLayout root with an icon, an avatar, a title, a subtitle and a description.
 * Inflation goes through one of two inflate overloads, and both hand the new root to bind. Callers
 * holding a root already can call bind directly. bind checks its lookups one by one and builds the
 * binding only after all of them succeed. Any missing view ends bind with a NullPointerException
 * whose message carries that view's resource name.
 */
package com.talvelor.applock.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;

public final class LockItemHideNotificationMainBinding implements LayoutBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView description;

  public LockItemHideNotificationMainBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ShapeableImageView avatar,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.avatar = avatar;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemHideNotificationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemHideNotificationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of parent. The
    // optional addView below attaches it, so the view given to bind is always the layout root.
    View root = inflater.inflate(R.layout.lock_item_hide_notification_main, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the view is already inside parent when its children are
      // looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemHideNotificationMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = 2131296415;
      Barrier barrier = (Barrier) ViewLookup.findChildView(2131296415, rootView);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296826;
      // Each step first stores the id it is about to look up. If the result is null, the break
      // skips the return, and the throw reports this id rather than an earlier one.
      AppCompatImageView icon = (AppCompatImageView) ViewLookup.findChildView(2131296826, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131296862;
      ShapeableImageView avatar = (ShapeableImageView) ViewLookup.findChildView(2131296862, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297682;
      AppCompatTextView title = (AppCompatTextView) ViewLookup.findChildView(2131297682, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131297750;
      AppCompatTextView subtitle = (AppCompatTextView) ViewLookup.findChildView(2131297750, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297822;
      AppCompatTextView description =
          (AppCompatTextView) ViewLookup.findChildView(2131297822, rootView);
      if (description == null) {
        break missingId;
      }

      // Only reached when every lookup above found a view. The root cast throws ClassCastException
      // if the layout root is some other type.
      return new LockItemHideNotificationMainBinding((ShapeConstraintLayout) rootView, icon, avatar,
          title, subtitle, description);
    }
    // getResourceName maps the numeric id to a package:type/entry name for the message, or throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
