/*
 * Wraps the lock_view_window_dialog layout, whose root is itself a WindowDialogViewComponent, in a
 * binding with no child fields. inflate creates the tree and attaches it to the parent only when
 * asked. bind rejects null and casts the root.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvelor.applock.R;
import com.talvelor.applock.lockwindow.component.WindowDialogViewComponent;

public final class LockViewWindowDialogBinding implements ViewBinding {
  @NonNull
  public final WindowDialogViewComponent rootView;

  public LockViewWindowDialogBinding(@NonNull WindowDialogViewComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockViewWindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockViewWindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView keeps the parent's layout params but
    // leaves attaching to attachToParent. If that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.lock_view_window_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockViewWindowDialogBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java and produce a binding with a null root, so null is
    // rejected here with a NullPointerException labelled rootView. A root of any other type fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LockViewWindowDialogBinding((WindowDialogViewComponent) rootView);
  }
}
