/*
 * Wraps a LinearLayout-rooted item holding a shaped app image, a badge image and a label. Both
 * inflate overloads pass the inflated tree to bind. bind confirms the three children in id order,
 * then calls the constructor. A missing child stops construction and raises a NullPointerException
 * carrying that child's resource name.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;

public final class LockItemLockNewAppBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TextView label;

  /**
   * Argument order matches bind's lookup order: appIcon, badge, label.
   */
  public LockItemLockNewAppBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView appIcon, @NonNull AppCompatImageView badge,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.badge = badge;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static LockItemLockNewAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemLockNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation even when attachToParent is false; the
    // manual addView covers the attach case.
    View root = inflater.inflate(2131493233, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemLockNewAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appIcon and label share ids with icon and label in LockItemMultiLockAppBinding, but here
      // the first is cast to ShapeableImageView. A view of another class under that id would fail
      // with ClassCastException rather than reach the missing-id path.
      id = 2131296392;
      ShapeableImageView appIcon = (ShapeableImageView) ViewFinder.findChild(id, rootView);
      if (appIcon == null) {
        break missingId;
      }

      // The badge id differs from the one LockItemMultiLockAppBinding uses for its badge, so the
      // two layouts cannot swap this child without changing the ids.
      id = 2131296395;
      AppCompatImageView badge = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (badge == null) {
        break missingId;
      }

      id = 2131296396;
      TextView label = (TextView) ViewFinder.findChild(id, rootView);
      if (label == null) {
        break missingId;
      }

      return new LockItemLockNewAppBinding((LinearLayout) rootView, appIcon, badge, label);
    }
    // Converts the last tried id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
