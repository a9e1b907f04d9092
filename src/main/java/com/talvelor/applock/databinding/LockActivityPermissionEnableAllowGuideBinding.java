/*
 * Binds the lock_activity_permission_enable_allow_guide layout to typed fields. inflate builds the
 * tree and hands the root to bind. bind looks up ten children in a fixed order and keeps six of
 * them in fields alongside the ConstraintLayout root. If any lookup returns null, binding stops
 * and throws a NullPointerException that names the first missing ID, so later IDs are never
 * checked.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is set once in the constructor and is final. Each field is non-null only when the
 * instance comes from bind, which checks every view first.
 */
public final class LockActivityPermissionEnableAllowGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  public LockActivityPermissionEnableAllowGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView arrowImage, @NonNull TextView titleText,
      @NonNull View firstDivider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.closeImage = closeImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityPermissionEnableAllowGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityPermissionEnableAllowGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToParent true, the root is added
    // through addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lock_activity_permission_enable_allow_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityPermissionEnableAllowGuideBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up. After a break out of the block it still names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.close_image);
      if (closeImage == null) {
        break missingId;
      }

      // The arrowImage field is filled from the view with ID icon_image.
      id = R.id.icon_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
      if (arrowImage == null) {
        break missingId;
      }

      // allow_item_icon, allow_item_select_image, permission_panel and allow_item_badge are looked
      // up only so that binding fails if any of them is absent. None of them is stored.
      id = R.id.allow_item_icon;
      AppCompatImageView allowItemIcon = ViewBindings.findChildViewById(rootView, R.id.allow_item_icon);
      if (allowItemIcon == null) {
        break missingId;
      }

      id = R.id.allow_item_select_image;
      AppCompatImageView allowItemSelectImage = ViewBindings.findChildViewById(rootView, R.id.allow_item_select_image);
      if (allowItemSelectImage == null) {
        break missingId;
      }

      id = R.id.permission_panel;
      LinearLayout permissionPanel = ViewBindings.findChildViewById(rootView, R.id.permission_panel);
      if (permissionPanel == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.allow_item_badge;
      TextView allowItemBadge = ViewBindings.findChildViewById(rootView, R.id.allow_item_badge);
      if (allowItemBadge == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, R.id.first_divider);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, R.id.second_divider);
      if (secondDivider == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-ConstraintLayout root that
      // contains all children therefore fails here with ClassCastException.
      return new LockActivityPermissionEnableAllowGuideBinding((ConstraintLayout) rootView,
          descriptionText, closeImage, arrowImage, titleText, firstDivider, secondDivider);
    }
    // getResourceName gives the package:type/entry form of the ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
