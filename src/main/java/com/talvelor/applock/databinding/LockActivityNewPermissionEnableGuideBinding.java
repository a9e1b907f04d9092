/*
 * Binds the lock_activity_new_permission_enable_guide layout to typed fields. Both inflate methods
 * build the view tree and pass its root to bind. bind checks each required child by ID and returns
 * a binding that holds the root, the close image and the title text.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityNewPermissionEnableGuideBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView titleText;

  public LockActivityNewPermissionEnableGuideBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityNewPermissionEnableGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityNewPermissionEnableGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens only through addView below, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_activity_new_permission_enable_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityNewPermissionEnableGuideBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root that is not a ShapeConstraintLayout fails with
    // ClassCastException before any child is checked.
    ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;
    int id;
    // Each step stores its ID in id before looking it up. A break out of this labeled block
    // therefore leaves id naming the first view that was not found.
    missingId: {
      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.close_image);
      if (closeImage == null) {
        break missingId;
      }

      // permission_panel must be present, but it is not kept in a field. Its lookup only makes
      // binding fail when the layout lacks it.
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

      return new LockActivityNewPermissionEnableGuideBinding(rootLayout, closeImage, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
