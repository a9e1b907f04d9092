/*
 * Inflates or wraps the lock_item_custom_unlock_time_set layout, whose root is a
 * ShapeConstraintLayout holding a FrameLayout, a SwitchCompat, three text views and a plain View.
 * bind looks up six child ids in a fixed order, keeps all six, and throws naming the first absent
 * id. tv_set_title fills titleView and the id view fills dividerView, so field names do not always
 * match ids.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;

public final class LockItemCustomUnlockTimeSetBinding implements LayoutBinding {
  public final ShapeConstraintLayout rootView;

  public final FrameLayout container;

  public final SwitchCompat switchView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView valueView;

  /**
   * Typed as View, so any widget under R.id.view is accepted with no cast.
   */
  public final View dividerView;

  public final AppCompatTextView titleView;

  /**
   * The parameters run subtitleView, titleView, valueView, which differs from the field order; all
   * three are AppCompatTextView, so swapped arguments would compile and wire the wrong views.
   */
  public LockItemCustomUnlockTimeSetBinding(ShapeConstraintLayout rootView,
      FrameLayout container,
      SwitchCompat switchView, AppCompatTextView subtitleView,
      AppCompatTextView titleView, AppCompatTextView valueView,
      View dividerView) {
    this.rootView = rootView;
    this.container = container;
    this.switchView = switchView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.dividerView = dividerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemCustomUnlockTimeSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemCustomUnlockTimeSetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation only borrows the parent for layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.lock_item_custom_unlock_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemCustomUnlockTimeSetBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Six lookups run in the order container, switchView, subtitleView, tv_set_title, valueView
    // and view; if valueView is absent, for example, id is R.id.valueView at the break and the
    // divider is never checked.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewFinder.findChildView(R.id.container, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = (SwitchCompat) ViewFinder.findChildView(R.id.switchView, rootView);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = (AppCompatTextView) ViewFinder.findChildView(R.id.subtitleView, rootView);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tv_set_title;
      AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findChildView(R.id.tv_set_title, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.valueView;
      AppCompatTextView valueView = (AppCompatTextView) ViewFinder.findChildView(R.id.valueView, rootView);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast here, so the only way this lookup can fail is a null result.
      View dividerView = ViewFinder.findChildView(R.id.view, rootView);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast throws ClassCastException.
      return new LockItemCustomUnlockTimeSetBinding((ShapeConstraintLayout) rootView,
          container, switchView, subtitleView, titleView, valueView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
