/*
 * Inflates or wraps the lock_item_theme_home_child_add layout and keeps only its ShapeLinearLayout
 * root, so bind looks up no children.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import androidx.viewbinding.ViewBinding;

public final class LockItemThemeHomeChildAddBinding implements ViewBinding {
  public final ShapeLinearLayout rootView;

  public LockItemThemeHomeChildAddBinding(ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockItemThemeHomeChildAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemThemeHomeChildAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, then attaches only when asked.
    View root = inflater.inflate(R.layout.lock_item_theme_home_child_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemThemeHomeChildAddBinding bind(View rootView) {
    // A null root fails here with the message rootView; a non-null root of the wrong type fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LockItemThemeHomeChildAddBinding((ShapeLinearLayout) rootView);
  }
}
