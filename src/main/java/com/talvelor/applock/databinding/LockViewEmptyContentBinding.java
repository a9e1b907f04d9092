/*
 * Binds a layout with a LinearLayout root that must hold an image child and a text child. inflate
 * creates the view from a layout resource and adds it to a parent only on request; bind then
 * checks both children in order and wraps the root. The children are checked but not stored.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewEmptyContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LockViewEmptyContentBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewEmptyContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewEmptyContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493271, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewEmptyContentBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131297161;
      // The image is looked up first, so if both children are absent the message names 2131297161,
      // not 2131297162.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131297161);
      if (icon == null) {
        break missingId;
      }

      id = 2131297162;
      TextView text = ViewBindings.findChildViewById(rootView, 2131297162);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after both checks pass, so a wrong root type surfaces here as
      // ClassCastException.
      return new LockViewEmptyContentBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
