/*
 * Wraps the lock_layout_multi_lock_app layout and exposes only its ConstraintLayout root. bind
 * insists on four children: three image views and an edit text. It throws a NullPointerException
 * naming the first one it fails to find, but it keeps none of them. Code using this binding must
 * find those children through the root on its own.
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

public final class LockLayoutMultiLockAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LockLayoutMultiLockAppBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockLayoutMultiLockAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockLayoutMultiLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached; the addView below handles attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_layout_multi_lock_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockLayoutMultiLockAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup here is a presence check only. For example, if the back image is found but the
    // clear image is not, the break leaves id at 2131296806, and the remaining two checks are
    // skipped.
    missingId: {
      id = 2131296800;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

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
      // The edit text is the last required child; passing this check leads straight to the return.
      AppCompatEditText input = ViewBindings.findChildViewById(id, rootView);
      if (input == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for a layout with a different
      // root type.
      return new LockLayoutMultiLockAppBinding((ConstraintLayout) rootView);
    }
    // The thrown message holds the resource name of only the first missing id, never a list of all
    // missing ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
