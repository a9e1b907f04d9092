/*
 * Binds a ConstraintLayout-rooted layout that must contain an image, a Lottie animation view and
 * five text views. inflate builds the view from a layout resource, and bind checks all seven
 * children in order, failing on the first absent one. None of them is stored, so the binding
 * exposes only the root.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewSecurityScanLoadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LockViewSecurityScanLoadingBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewSecurityScanLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewSecurityScanLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent; the separate
    // addView keeps attaching optional and needs a non-null parent when requested.
    View root = inflater.inflate(2131493277, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewSecurityScanLoadingBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296800;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, 2131296800);
      if (ivLogo == null) {
        break missingId;
      }

      id = 2131297074;
      // LottieAnimationView comes from the Lottie library; the lookup only confirms that a view of
      // that type exists under the ID.
      LottieAnimationView lavScan = ViewBindings.findChildViewById(rootView, 2131297074);
      if (lavScan == null) {
        break missingId;
      }

      id = 2131297681;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, 2131297681);
      if (tvDes == null) {
        break missingId;
      }

      id = 2131297755;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, 2131297755);
      if (tvName == null) {
        break missingId;
      }

      // Two IDs here recur elsewhere: this one in LockViewHomeModuleGuideBinding and the next one
      // in LockViewCloseLogoBinding, each under a different local name.
      id = 2131297826;
      AppCompatTextView tvSecurityScan = ViewBindings.findChildViewById(rootView, 2131297826);
      if (tvSecurityScan == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, 2131297828);
      if (tvVersion == null) {
        break missingId;
      }

      id = 2131297849;
      AppCompatTextView tvWait = ViewBindings.findChildViewById(rootView, 2131297849);
      if (tvWait == null) {
        break missingId;
      }

      // The root is cast only after all seven checks pass.
      return new LockViewSecurityScanLoadingBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
