/*
 * Wraps the lock_item_home_more_title layout, whose root is itself a TextView with no children to
 * look up. The inflate overloads inflate the layout and pass the result to bind, which only checks
 * for null and casts.
 */
package com.talvelor.applock.databinding;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvelor.applock.R;

public final class LockItemHomeMoreTitleBinding implements LayoutBinding {
  @NonNull
  public final TextView rootView;

  public LockItemHomeMoreTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemHomeMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemHomeMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the TextView root rather than parent, so the cast
    // in bind holds.
    View root = inflater.inflate(R.layout.lock_item_home_more_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemHomeMoreTitleBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is rejected here with a NullPointerException
    // whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new LockItemHomeMoreTitleBinding((TextView) rootView);
  }
}
