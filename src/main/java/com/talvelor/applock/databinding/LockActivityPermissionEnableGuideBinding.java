/*
 * Binds the lock_activity_permission_enable_guide layout, whose root is a FrameLayout. inflate
 * builds the tree and hands the root to bind. bind requires five children by ID and keeps four of
 * them, together with the root, in final fields. The first missing child ends binding with a
 * NullPointerException that names its ID.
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
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityPermissionEnableGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ShapeTextView actionButton;

  public LockActivityPermissionEnableGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull TextView messageText, @NonNull ShapeTextView actionButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityPermissionEnableGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityPermissionEnableGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent adds the root through
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.lock_activity_permission_enable_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityPermissionEnableGuideBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. A break out of missingId leaves it holding the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.content_layout;
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      // The iconImage field is filled from the view with ID close_image.
      id = R.id.close_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.close_image);
      if (iconImage == null) {
        break missingId;
      }

      // permission_panel is required, but it is not stored in any field.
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

      id = R.id.action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all children are found. A root of another type fails
      // here with ClassCastException.
      return new LockActivityPermissionEnableGuideBinding((FrameLayout) rootView, contentLayout,
          iconImage, messageText, actionButton);
    }
    // The numeric ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
