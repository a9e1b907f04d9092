package com.talvelor.applock.databinding;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;

/**
 * Binding for lock_item_theme_home_child_add. No child views are looked up.
 */
public final class LockItemThemeHomeChildAddBinding implements a_2 {
  public final ShapeLinearLayout rootView;

  public LockItemThemeHomeChildAddBinding(ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static LockItemThemeHomeChildAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemThemeHomeChildAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_item_theme_home_child_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemThemeHomeChildAddBinding bind(View rootView) {
    // Java casts a null reference without failing, so without this check a null root would yield a
    // binding whose field is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeLinearLayout throws ClassCastException.
    return new LockItemThemeHomeChildAddBinding((ShapeLinearLayout) rootView);
  }
}
