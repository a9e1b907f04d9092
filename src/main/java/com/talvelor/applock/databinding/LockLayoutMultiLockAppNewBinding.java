/*
 * Wraps the lock_layout_multi_lock_app_new layout and exposes only its ConstraintLayout root. bind
 * requires two image views and an edit text under that root and throws a NullPointerException
 * naming the first one absent. None of the three is stored, so callers must locate them through
 * the root themselves.
 */
package com.talvelor.applock.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;

public final class LockLayoutMultiLockAppNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LockLayoutMultiLockAppNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockLayoutMultiLockAppNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockLayoutMultiLockAppNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards means attachToParent true must come with
    // a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.lock_layout_multi_lock_app_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockLayoutMultiLockAppNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run clear image, clear-password image, then input; a layout missing the second
    // and third reports only 2131296915, because the first failure ends the block.
    missingId: {
      id = 2131296806;
      AppCompatImageView imgClear = ViewBindings.findChildViewById(id, rootView);
      if (imgClear == null) {
        break missingId;
      }

      id = 2131296915;
      AppCompatImageView imgClearPassword =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imgClearPassword == null) {
        break missingId;
      }

      id = 2131297429;
      AppCompatEditText input = ViewBindings.findChildViewById(id, rootView);
      if (input == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException after all
      // three checks pass.
      return new LockLayoutMultiLockAppNewBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
