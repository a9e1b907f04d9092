/*
 * Inflates or wraps the lock_home_empty_search layout, whose root is a LinearLayout. bind requires
 * the search_empty_icon and search_empty_text children to exist but keeps only the root, so the
 * binding offers nothing beyond getRoot and the public rootView field.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.applock.R;

public final class LockHomeEmptySearchBinding implements LayoutBinding {
  public final LinearLayout rootView;

  public LockHomeEmptySearchBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockHomeEmptySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockHomeEmptySearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_home_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockHomeEmptySearchBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The icon is checked first, so when both children are absent the message names
    // search_empty_icon and the text lookup never runs.
    missingId: {
      id = R.id.search_empty_icon;
      // A view under this id that is not an AppCompatImageView throws ClassCastException here,
      // before the null check.
      AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChildView(R.id.search_empty_icon, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.search_empty_text;
      TextView textView = (TextView) ViewFinder.findChildView(R.id.search_empty_text, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new LockHomeEmptySearchBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
