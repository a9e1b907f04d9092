/*
 * Inflates or wraps the lock_item_custom_unlock_time_edit layout, a LinearLayout root with three
 * image views and one text view. bind stores jump_icon as editIconView, right_icon as
 * removeIconView and tv_title as timeView, and builds the binding only if all four children
 * resolve. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.applock.R;

public final class LockItemCustomUnlockTimeEditBinding implements LayoutBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView editIconView;

  public final AppCompatImageView iconView;

  public final AppCompatImageView removeIconView;

  public final AppCompatTextView timeView;

  /**
   * Three parameters share the AppCompatImageView type, so only their position keeps iconView,
   * editIconView and removeIconView apart.
   */
  public LockItemCustomUnlockTimeEditBinding(LinearLayout rootView,
      AppCompatImageView iconView, AppCompatImageView editIconView,
      AppCompatImageView removeIconView, AppCompatTextView timeView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.editIconView = editIconView;
    this.removeIconView = removeIconView;
    this.timeView = timeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemCustomUnlockTimeEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemCustomUnlockTimeEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.lock_item_custom_unlock_time_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemCustomUnlockTimeEditBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The order is iconView, jump_icon, right_icon and tv_title, so a layout lacking both
    // right_icon and tv_title is reported as missing right_icon.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChildView(R.id.iconView, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.jump_icon;
      AppCompatImageView editIconView = (AppCompatImageView) ViewFinder.findChildView(R.id.jump_icon, rootView);
      if (editIconView == null) {
        break missingId;
      }

      // The id right_icon fills the removeIconView field.
      id = R.id.right_icon;
      AppCompatImageView removeIconView = (AppCompatImageView) ViewFinder.findChildView(R.id.right_icon, rootView);
      if (removeIconView == null) {
        break missingId;
      }

      // The time text comes from the generic tv_title id, not from an id named after time.
      id = R.id.tv_title;
      AppCompatTextView timeView = (AppCompatTextView) ViewFinder.findChildView(R.id.tv_title, rootView);
      if (timeView == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root.
      return new LockItemCustomUnlockTimeEditBinding((LinearLayout) rootView, iconView, editIconView,
          removeIconView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
