/*
 * Inflates or wraps the lock_item_require_permission layout and keeps direct references to its
 * switch and its two text views. Both inflate overloads end in bind, which looks each child up
 * under the root. It hands out a binding only when all three are found, so every field of an
 * instance it returns is non-null.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemRequirePermissionBinding implements ViewBinding {
  /**
   * The layout root, cast from the inflated view; getRoot returns this same object typed as View.
   */
  public final ShapeConstraintLayout root;

  public final SwitchCompat switchView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public LockItemRequirePermissionBinding(ShapeConstraintLayout rootView,
      SwitchCompat switchView, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    this.root = rootView;
    this.switchView = switchView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LockItemRequirePermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemRequirePermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than the parent, so bind
    // gets the item view; attaching is done by hand below, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.lock_item_require_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemRequirePermissionBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view not found.
    missingId: {
      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, R.id.switch_view);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
      if (subtitleView == null) {
        break missingId;
      }

      return new LockItemRequirePermissionBinding((ShapeConstraintLayout) rootView, switchView,
          titleView, subtitleView);
    }
    // For example, with switch_view present but title_view absent, id is R.id.title_view and its
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
