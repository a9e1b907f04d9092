/*
 * Holds the lock_view_window_recovery_password view tree, whose root is a
 * RecoveryPasswordViewComponent, and exposes nothing but that root. inflate builds the tree and
 * adds it to the parent only on request, then passes the tree to bind, which checks the root for
 * null and casts it.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvelor.applock.R;
import com.talvelor.applock.lockwindow.component.RecoveryPasswordViewComponent;

public final class LockViewWindowRecoveryPasswordBinding implements ViewBinding {
  @NonNull
  public final RecoveryPasswordViewComponent rootView;

  public LockViewWindowRecoveryPasswordBinding(@NonNull RecoveryPasswordViewComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockViewWindowRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockViewWindowRecoveryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. The separate addView that follows
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lock_view_window_recovery_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockViewWindowRecoveryPasswordBinding bind(@NonNull View rootView) {
    // This check is needed because a cast of null would pass silently. A non-null root of the
    // wrong class throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LockViewWindowRecoveryPasswordBinding((RecoveryPasswordViewComponent) rootView);
  }
}
