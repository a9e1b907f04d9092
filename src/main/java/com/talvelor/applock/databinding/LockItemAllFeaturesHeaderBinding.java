/*
 * Wraps the lock_item_all_features_header layout, whose root is a single AppCompatTextView. bind
 * only rejects a null view and casts it, so the binding is just that text view reached through
 * getRoot or rootView.
 */
package com.talvelor.applock.databinding;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.applock.R;

public final class LockItemAllFeaturesHeaderBinding implements LayoutBinding {
  public final AppCompatTextView rootView;

  public LockItemAllFeaturesHeaderBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemAllFeaturesHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemAllFeaturesHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the separate addView step, so the parent only shapes the layout params
    // during inflation.
    View root = inflater.inflate(R.layout.lock_item_all_features_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemAllFeaturesHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatTextView; a plain TextView or any other type throws
    // ClassCastException here.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new LockItemAllFeaturesHeaderBinding(textView);
  }
}
