/*
 * Binds the lock_activity_permission_enable_guide_c layout, whose root is a FrameLayout. inflate
 * builds the tree and passes its root to bind. bind checks six children in order and keeps four
 * image and text views in final fields. If any child is absent, bind throws a NullPointerException
 * that names the first missing ID.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityPermissionEnableGuideCBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final TextView messageText;

  public LockActivityPermissionEnableGuideCBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView arrowImage, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityPermissionEnableGuideCBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityPermissionEnableGuideCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done by addView when attachToParent
    // is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_activity_permission_enable_guide_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityPermissionEnableGuideCBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      // board_layout must exist for binding to succeed, but it is not kept.
      id = R.id.board_layout;
      ShapeConstraintLayout boardLayout = ViewBindings.findChildViewById(rootView, R.id.board_layout);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.close_image);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
      if (iconImage == null) {
        break missingId;
      }

      // The arrowImage field is filled from the view with ID permission_arrow_image.
      id = R.id.permission_arrow_image;
      AppCompatImageView permissionArrowImage = ViewBindings.findChildViewById(rootView, R.id.permission_arrow_image);
      if (permissionArrowImage == null) {
        break missingId;
      }

      id = R.id.permission_panel;
      ShapeLinearLayout permissionPanel = ViewBindings.findChildViewById(rootView, R.id.permission_panel);
      if (permissionPanel == null) {
        break missingId;
      }

      // The messageText field is filled from the view with ID title_text.
      id = R.id.title_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds.
      return new LockActivityPermissionEnableGuideCBinding((FrameLayout) rootView, closeImage,
          iconImage, permissionArrowImage, messageText);
    }
    // getResourceName yields the package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
