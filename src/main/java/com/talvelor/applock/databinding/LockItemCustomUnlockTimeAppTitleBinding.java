/*
 * Inflates or wraps the lock_item_custom_unlock_time_app_title layout, a LinearLayout root holding
 * an app icon and a title text view. bind finds both children, storing the one under app_icon as
 * iconView, and throws with the first absent id's resource name if either cannot be found.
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

public final class LockItemCustomUnlockTimeAppTitleBinding implements LayoutBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  public LockItemCustomUnlockTimeAppTitleBinding(LinearLayout rootView,
      AppCompatImageView iconView, AppCompatTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemCustomUnlockTimeAppTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemCustomUnlockTimeAppTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens in the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_item_custom_unlock_time_app_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemCustomUnlockTimeAppTitleBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A missing app_icon stops the block at once, so the message names app_icon and titleView is
    // not looked up.
    missingId: {
      id = R.id.app_icon;
      // The field name differs from the id: iconView is taken from R.id.app_icon.
      AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChildView(R.id.app_icon, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findChildView(R.id.titleView, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LockItemCustomUnlockTimeAppTitleBinding((LinearLayout) rootView, iconView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
