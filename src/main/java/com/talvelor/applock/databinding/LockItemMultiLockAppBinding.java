/*
 * Wraps a LinearLayout-rooted list item with an icon, a badge, a label, a divider, a FrameLayout
 * container and an inner ShapeConstraintLayout. inflate builds the tree and hands it to bind. bind
 * requires all six children and reports the first one missing, in ascending id order, through a
 * NullPointerException carrying its resource name. The constructor therefore only ever sees views
 * that exist.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.bases.widge.shape.ShapeConstraintLayout;

public final class LockItemMultiLockAppBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeConstraintLayout itemLayout;

  @NonNull
  public final TextView label;

  /**
   * Arguments follow the lookup order in bind: icon, badge, label, divider, container, itemLayout.
   * Fields are declared alphabetically instead.
   */
  public LockItemMultiLockAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView badge,
      @NonNull TextView label, @NonNull View divider, @NonNull FrameLayout container,
      @NonNull ShapeConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.badge = badge;
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static LockItemMultiLockAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemMultiLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true.
    View root = inflater.inflate(2131493236, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemMultiLockAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon and label share ids with appIcon and label in LockItemLockNewAppBinding, but icon is
      // cast to AppCompatImageView here.
      id = 2131296392;
      AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // This badge id is not the one LockItemLockNewAppBinding uses for its badge.
      id = 2131296393;
      AppCompatImageView badge = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (badge == null) {
        break missingId;
      }

      id = 2131296396;
      TextView label = (TextView) ViewFinder.findChild(id, rootView);
      if (label == null) {
        break missingId;
      }

      id = 2131296621;
      // divider is fetched as a plain View, so only its presence is checked, not its type.
      View divider = ViewFinder.findChild(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = 2131296762;
      FrameLayout container = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131297436;
      ShapeConstraintLayout itemLayout = (ShapeConstraintLayout) ViewFinder.findChild(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type raises ClassCastException after
      // all six children were found.
      return new LockItemMultiLockAppBinding((LinearLayout) rootView, icon, badge, label, divider,
          container, itemLayout);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
