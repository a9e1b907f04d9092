/*
 * Wraps the lock_iconview_noti_manager layout, whose root is itself an ImageView, so no child ids
 * are looked up. inflate hands the inflated view to bind, which only null-checks and casts it.
 */
package com.talvelor.applock.databinding;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvelor.applock.R;

public final class LockIconviewNotiManagerBinding implements LayoutBinding {
  public final ImageView rootView;

  public LockIconviewNotiManagerBinding(ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockIconviewNotiManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockIconviewNotiManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_iconview_noti_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockIconviewNotiManagerBinding bind(View rootView) {
    // With no child lookups there is no resource id to report, so a null root is rejected with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here.
    return new LockIconviewNotiManagerBinding((ImageView) rootView);
  }
}
