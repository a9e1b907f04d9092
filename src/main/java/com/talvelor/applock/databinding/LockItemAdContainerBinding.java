/*
 * Wraps the lock_item_ad_container layout, whose root is a FrameLayout and which has no children
 * to check. Both inflate overloads funnel into bind, which only rejects null and casts the root.
 */
package com.talvelor.applock.databinding;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvelor.applock.R;

public final class LockItemAdContainerBinding implements LayoutBinding {
  public final FrameLayout rootView;

  public LockItemAdContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemAdContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemAdContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches it, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_item_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemAdContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with ClassCastException.
    return new LockItemAdContainerBinding((FrameLayout) rootView);
  }
}
