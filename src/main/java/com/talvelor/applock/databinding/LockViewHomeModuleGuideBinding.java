/*
 * Binds a layout with a ConstraintLayout root that must contain three images, three texts and a
 * plain View. inflate creates the view and hands it to bind, which runs the seven checks in order
 * and stops at the first miss. Of the children, only the plain View is stored, as extraView, next
 * to the root.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewHomeModuleGuideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Taken from the last lookup in bind, so bind always gives it a non-null value.
   */
  public final View extraView;

  public LockViewHomeModuleGuideBinding(ConstraintLayout rootView,
      View extraView) {
    this.rootView = rootView;
    this.extraView = extraView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewHomeModuleGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewHomeModuleGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; addView then runs only on request and needs a non-null parent.
    View root = inflater.inflate(2131493274, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewHomeModuleGuideBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296862;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131296862);
      if (icon == null) {
        break missingId;
      }

      id = 2131296876;
      AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, 2131296876);
      if (ivAddress == null) {
        break missingId;
      }

      id = 2131296940;
      AppCompatImageView ivDevicePad = ViewBindings.findChildViewById(rootView, 2131296940);
      if (ivDevicePad == null) {
        break missingId;
      }

      // The cast is placed after the image checks, so a missing image is reported before a wrong
      // root type would throw ClassCastException.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = 2131297747;
      AppCompatTextView tvCustomTheme = ViewBindings.findChildViewById(rootView, 2131297747);
      if (tvCustomTheme == null) {
        break missingId;
      }

      id = 2131297757;
      TextView tvGuideHomeModule = ViewBindings.findChildViewById(rootView, 2131297757);
      if (tvGuideHomeModule == null) {
        break missingId;
      }

      // This ID is also required by LockViewSecurityScanLoadingBinding, under a different local
      // name.
      id = 2131297826;
      AppCompatTextView tvNextStep = ViewBindings.findChildViewById(rootView, 2131297826);
      if (tvNextStep == null) {
        break missingId;
      }

      id = 2131297874;
      View viewExtra = ViewBindings.findChildViewById(rootView, 2131297874);
      if (viewExtra == null) {
        break missingId;
      }

      return new LockViewHomeModuleGuideBinding(rootView2, viewExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
