/*
 * Holds typed references to the views of the lock_item_hide_notification_detail layout: a
 * ShapeConstraintLayout root with an icon, an avatar and three text views. Both inflate overloads
 * end in bind, and bind can also be called directly with a root that was already inflated. bind
 * fetches each child by id and builds the holder only when every lookup returns a view, so no
 * field of a returned binding is null. A missing child ends in a NullPointerException that names
 * the id that failed.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;

public final class LockItemHideNotificationDetailBinding implements LayoutBinding {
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

  public LockItemHideNotificationDetailBinding(@NonNull ShapeConstraintLayout rootView,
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
    // Returns the same view that bind received as its root, so callers can add it to a parent or
    // show it.
    return rootView;
  }

  @NonNull
  public static LockItemHideNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemHideNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params, and
    // the call returns the layout's own root rather than the parent. bind then casts that root to
    // ShapeConstraintLayout.
    View root = inflater.inflate(R.layout.lock_item_hide_notification_detail, parent, false);
    if (attachToParent) {
      // The view is added to parent after inflation and before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemHideNotificationDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = 2131296832;
      // The lookups run in a fixed order, and id is set before each one. On a null result the
      // throw after the block therefore names this exact view, and the remaining lookups are never
      // tried.
      AppCompatImageView icon = (AppCompatImageView) ViewLookup.findChildView(2131296832, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131296862;
      ShapeableImageView avatar = (ShapeableImageView) ViewLookup.findChildView(2131296862, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297661;
      AppCompatTextView title = (AppCompatTextView) ViewLookup.findChildView(2131297661, rootView);
      if (title == null) {
        break missingId;
      }

      id = 2131297750;
      AppCompatTextView subtitle = (AppCompatTextView) ViewLookup.findChildView(2131297750, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView description =
          (AppCompatTextView) ViewLookup.findChildView(2131297828, rootView);
      if (description == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast assumes the layout root is a
      // ShapeConstraintLayout and throws ClassCastException otherwise.
      return new LockItemHideNotificationDetailBinding((ShapeConstraintLayout) rootView, icon,
          avatar, title, subtitle, description);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name for the
    // message. If these resources do not know the id, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
