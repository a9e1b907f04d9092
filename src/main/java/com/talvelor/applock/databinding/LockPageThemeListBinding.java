/*
 * Wraps a layout whose root is itself a NoAnimatorRecyclerView, so bind looks up no children and
 * keeps only that root.
 */
package com.talvelor.applock.databinding;

import binding.RootBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

public final class LockPageThemeListBinding implements RootBinding {
  public final NoAnimatorRecyclerView rootView;

  public LockPageThemeListBinding(NoAnimatorRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockPageThemeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockPageThemeListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493264, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockPageThemeListBinding bind(View rootView) {
    // No lookup runs before the cast here, so a null root is rejected explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new LockPageThemeListBinding((NoAnimatorRecyclerView) rootView);
  }
}
