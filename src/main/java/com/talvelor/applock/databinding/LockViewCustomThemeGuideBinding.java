/*
 * Binds a layout whose root is a LinearLayout and which must contain one ShapeTextView child;
 * inflate produces the view, and bind checks that child before wrapping the root, which is the
 * only view the binding exposes.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewCustomThemeGuideBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LockViewCustomThemeGuideBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewCustomThemeGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewCustomThemeGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493270, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewCustomThemeGuideBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // The cast runs before the child check, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = 2131297716;
      ShapeTextView points = ViewBindings.findChildViewById(rootView, 2131297716);
      if (points == null) {
        break missingId;
      }

      return new LockViewCustomThemeGuideBinding(rootView2);
    }
    // Reached only through the break; the ID's resource name is looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
