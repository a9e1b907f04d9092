/*
 * Wraps the lock_activity_lock_pwd_new layout, which holds a frame, a title bar and an included
 * section bound through its own LockPasswordStepBinding. inflate builds the tree and calls bind.
 * bind finds the children by id, binds the included section and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.AppCommonTitleBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityLockPwdNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A binding object for the subtree with id passwordStep, not a view itself.
   */
  @NonNull
  public final LockPasswordStepBinding passwordStep;

  @NonNull
  public final AppCommonTitleBar titleBar;

  public LockActivityLockPwdNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LockPasswordStepBinding passwordStep,
      @NonNull AppCommonTitleBar titleBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.passwordStep = passwordStep;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityLockPwdNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityLockPwdNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_activity_lock_pwd_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityLockPwdNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.passwordStep;
      // Found as a plain View, because only the root of the included section is needed here.
      View passwordStep = ViewBindings.findChildViewById(rootView, id);
      if (passwordStep == null) {
        break missingId;
      }
      // Hands the found view to LockPasswordStepBinding.bind and keeps the result for the
      // passwordStep field. This runs before titleBar is checked.
      LockPasswordStepBinding binding_passwordStep = LockPasswordStepBinding.bind(passwordStep);

      id = R.id.titleBar;
      AppCommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new LockActivityLockPwdNewBinding((ConstraintLayout) rootView, frameLayout,
          binding_passwordStep, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
