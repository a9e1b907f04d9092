/*
 * Inflates or wraps the lock_item_custom_unlock_time_apps layout, a ConstraintLayout root with two
 * image views and two text views. bind maps ids to differently named fields: select_icon to
 * iconView, jump_icon to secondIconView, tv_title to titleView and tv_app_select_mode to
 * summaryView. It builds the binding only if all four resolve and otherwise throws naming the
 * first absent id.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;

public final class LockItemCustomUnlockTimeAppsBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatImageView secondIconView;

  public final AppCompatTextView summaryView;

  public final AppCompatTextView titleView;

  /**
   * The parameter order, with titleView before summaryView, differs from the field order; both are
   * AppCompatTextView, so swapped arguments would compile and bind the wrong views.
   */
  public LockItemCustomUnlockTimeAppsBinding(ConstraintLayout rootView,
      AppCompatImageView iconView, AppCompatImageView secondIconView,
      AppCompatTextView titleView, AppCompatTextView summaryView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.titleView = titleView;
    this.summaryView = summaryView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemCustomUnlockTimeAppsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemCustomUnlockTimeAppsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the root is attached by addView below.
    View root = inflater.inflate(R.layout.lock_item_custom_unlock_time_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemCustomUnlockTimeAppsBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in the order select_icon, jump_icon, tv_title and tv_app_select_mode; a missing
    // jump_icon, for example, leaves id at R.id.jump_icon and skips the last two lookups.
    missingId: {
      id = R.id.select_icon;
      AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChildView(R.id.select_icon, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.jump_icon;
      AppCompatImageView secondIconView = (AppCompatImageView) ViewFinder.findChildView(R.id.jump_icon, rootView);
      if (secondIconView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findChildView(R.id.tv_title, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_app_select_mode;
      AppCompatTextView summaryView = (AppCompatTextView) ViewFinder.findChildView(R.id.tv_app_select_mode, rootView);
      if (summaryView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the field order, so titleView comes
      // before summaryView.
      return new LockItemCustomUnlockTimeAppsBinding((ConstraintLayout) rootView, iconView,
          secondIconView, titleView, summaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
