/*
 * Binds the clean_item_junk_footer layout, which has no child views to look up, so the binding
 * holds only its ConstraintLayout root and builds it directly in bind.
 */
package com.talvelor.clean.databinding;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.clean.R;

public final class CleanItemJunkFooterBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CleanItemJunkFooterBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanItemJunkFooterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanItemJunkFooterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.clean_item_junk_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanItemJunkFooterBinding bind(@NonNull final View rootView) {
    // A null root would pass the cast below without error and be stored, so the explicit check
    // makes it fail here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the footer layout's root is not a ConstraintLayout.
    return new CleanItemJunkFooterBinding((ConstraintLayout) rootView);
  }
}
