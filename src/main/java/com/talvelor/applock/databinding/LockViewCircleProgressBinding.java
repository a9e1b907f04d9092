/*
 * Wraps an inflated layout whose root is a CircleProgressBarView, with no child lookups: inflate
 * builds the view from a layout resource and hands it to bind, which only null-checks and casts
 * it.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvelor.applock.widge.CircleProgressBarView;
import androidx.viewbinding.ViewBinding;

public final class LockViewCircleProgressBinding implements ViewBinding {
  public final CircleProgressBarView rootView;

  public LockViewCircleProgressBinding(CircleProgressBarView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewCircleProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewCircleProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493268, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewCircleProgressBinding bind(View rootView) {
    // bind does not search for children; it rejects null explicitly and otherwise casts, so a root
    // that is not a CircleProgressBarView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LockViewCircleProgressBinding((CircleProgressBarView) rootView);
  }
}
