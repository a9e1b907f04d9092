/*
 * Wraps the lock_item_intruder_title layout, whose root is a single TextView. bind exposes that
 * one view twice, as rootView and as titleText, so both fields always refer to the same object.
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

public final class LockItemIntruderTitleBinding implements LayoutBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleText;

  public LockItemIntruderTitleBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemIntruderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemIntruderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the TextView root instead of parent, which bind casts.
    View root = inflater.inflate(R.layout.lock_item_intruder_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemIntruderTitleBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is "rootView",
    // despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the title text is the root itself, and the cast throws
    // ClassCastException if the root is not a TextView.
    TextView titleText = (TextView) rootView;

    return new LockItemIntruderTitleBinding((TextView) rootView, titleText);
  }
}
