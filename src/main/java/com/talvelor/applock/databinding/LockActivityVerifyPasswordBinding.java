/*
 * Holds the views of the lock_activity_verify_password layout: the root ConstraintLayout, a
 * FrameLayout, a ShapeableImageView and an AppCommonTitleBar. Both inflate overloads end in bind,
 * which can also be called on its own for a tree that is already inflated. bind checks the
 * children in the order frame, image, title bar, and it builds the holder only when all three are
 * present.
 */
package com.talvelor.applock.databinding;

import views.ChildViewFinder;

import binding.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.applock.R;
import com.talvelor.bases.widge.AppCommonTitleBar;

public final class LockActivityVerifyPasswordBinding implements RootViewProvider {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the view with id verifyFrameLayout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Bound from the view with id verifyImageView, which must be a ShapeableImageView for the cast
   * in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCommonTitleBar titleBar;

  public LockActivityVerifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView imageView,
      @NonNull AppCommonTitleBar titleBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.lock_activity_verify_password, parent, false);
    // Callers asking to attach must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityVerifyPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.verifyFrameLayout;
      FrameLayout frameLayout =
          (FrameLayout) ChildViewFinder.findById(R.id.verifyFrameLayout, rootView);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.verifyImageView;
      ShapeableImageView imageView =
          (ShapeableImageView) ChildViewFinder.findById(R.id.verifyImageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      AppCommonTitleBar titleBar =
          (AppCommonTitleBar) ChildViewFinder.findById(R.id.titleBar, rootView);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LockActivityVerifyPasswordBinding((ConstraintLayout) rootView, frameLayout,
          imageView, titleBar);
    }
    // Example: with the frame and image present but no titleBar, id equals R.id.titleBar and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
