/*
 * Checks an inflated guide layout for three image views, a lock mode TextView, a time
 * AppCompatTextView and one more view. It keeps only the ConstraintLayout root and that last view.
 * bind throws a NullPointerException named after the first child it cannot find, checking them in
 * the order they appear below.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.RootBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LockViewAllFeaturesGuideBinding implements RootBinding {
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View; it is the only child kept besides the root.
   */
  public final View view;

  public LockViewAllFeaturesGuideBinding(ConstraintLayout rootView, View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewAllFeaturesGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewAllFeaturesGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView does it afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(2131493266, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewAllFeaturesGuideBinding bind(View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = 2131296860;
      AppCompatImageView appIcon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (appIcon == null) {
        break missingId;
      }

      id = 2131296876;
      AppCompatImageView appName = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (appName == null) {
        break missingId;
      }

      id = 2131296940;
      AppCompatImageView lockContent = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (lockContent == null) {
        break missingId;
      }

      // Cast before the last three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if one of them is missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131297757;
      TextView lockMode = (TextView) ViewFinder.findChild(id, rootView);
      if (lockMode == null) {
        break missingId;
      }

      id = 2131297826;
      AppCompatTextView time = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (time == null) {
        break missingId;
      }

      id = 2131297874;
      View view = ViewFinder.findChild(id, rootView);
      if (view == null) {
        break missingId;
      }

      // The image and text views above are only checked for presence; just the root and view are
      // kept.
      return new LockViewAllFeaturesGuideBinding(root, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
