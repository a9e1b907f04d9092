/*
 * Binds the single lock-pattern layout, whose root is a ConstraintLayout; no child views are
 * looked up, so the binding holds only that root.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import applock.lockapps.fingerprint.password.applocker.R;

public final class LockViewPatternSingleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LockViewPatternSingleBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewPatternSingleBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static LockViewPatternSingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens only in the next step, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.lock_view_pattern_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewPatternSingleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new LockViewPatternSingleBinding((ConstraintLayout) rootView);
  }
}
