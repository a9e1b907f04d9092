/*
 * Binds the lock_activity_permission_launcher_guide layout, whose root is a ConstraintLayout.
 * inflate builds the tree and calls bind on its root. bind requires six children by ID and stores
 * five of them in final fields. A missing child stops binding with a NullPointerException that
 * names the first ID not found.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityPermissionLauncherGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public LockActivityPermissionLauncherGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityPermissionLauncherGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityPermissionLauncherGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. attachToParent true attaches the root by addView,
    // so a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.lock_activity_permission_launcher_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityPermissionLauncherGuideBinding bind(@NonNull View rootView) {
    // Each lookup first records its ID in id, so the error path reports the right one.
    int id;
    missingId: {
      // The contentLayout field is filled from the view with ID board_layout.
      id = R.id.board_layout;
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.board_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.close_image);
      if (closeImage == null) {
        break missingId;
      }

      // The iconImage field is filled from the view with ID app_icon_image.
      id = R.id.app_icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.app_icon_image);
      if (iconImage == null) {
        break missingId;
      }

      // permission_panel is checked for presence only and is not stored.
      id = R.id.permission_panel;
      ShapeLinearLayout permissionPanel = ViewBindings.findChildViewById(rootView, R.id.permission_panel);
      if (permissionPanel == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
      if (messageText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all lookups, so an incompatible root fails only
      // once every child has been found.
      return new LockActivityPermissionLauncherGuideBinding((ConstraintLayout) rootView,
          contentLayout, closeImage, iconImage, titleText, messageText);
    }
    // The resource name of the missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
