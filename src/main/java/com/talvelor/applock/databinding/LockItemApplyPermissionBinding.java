/*
 * Inflates or wraps the lock_item_apply_permission layout and exposes its ConstraintLayout root
 * along with two ShapeTextView buttons and a SwitchCompat. bind looks these children up in a fixed
 * order and builds the binding only if all three resolve; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeTextView;

public final class LockItemApplyPermissionBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final ShapeTextView permissionButton;

  public final SwitchCompat permissionSwitch;

  public final ShapeTextView statusButton;

  public LockItemApplyPermissionBinding(ConstraintLayout rootView,
      ShapeTextView permissionButton, SwitchCompat permissionSwitch,
      ShapeTextView statusButton) {
    this.rootView = rootView;
    this.permissionButton = permissionButton;
    this.permissionSwitch = permissionSwitch;
    this.statusButton = statusButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemApplyPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemApplyPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is always done by the separate
    // addView step.
    View root = inflater.inflate(R.layout.lock_item_apply_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemApplyPermissionBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // id is set before each lookup, so the throw names the failed one; for example, a layout
    // without permissionSwitch stops at the second lookup and reports permissionSwitch, and
    // statusButton is never looked up.
    missingId: {
      id = R.id.permissionButton;
      ShapeTextView permissionButton = (ShapeTextView) ViewFinder.findChildView(R.id.permissionButton, rootView);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.permissionSwitch;
      SwitchCompat permissionSwitch = (SwitchCompat) ViewFinder.findChildView(R.id.permissionSwitch, rootView);
      if (permissionSwitch == null) {
        break missingId;
      }

      id = R.id.statusButton;
      ShapeTextView statusButton = (ShapeTextView) ViewFinder.findChildView(R.id.statusButton, rootView);
      if (statusButton == null) {
        break missingId;
      }

      // Both buttons share the ShapeTextView type, so only argument position keeps
      // permissionButton and statusButton from being swapped.
      return new LockItemApplyPermissionBinding((ConstraintLayout) rootView, permissionButton,
          permissionSwitch, statusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
