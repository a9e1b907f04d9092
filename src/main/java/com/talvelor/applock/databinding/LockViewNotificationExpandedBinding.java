/*
 * Binds a layout with a LinearLayout root that must contain one TextView; bind checks that child
 * and wraps the root, and inflate supplies a freshly inflated view.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewNotificationExpandedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LockViewNotificationExpandedBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewNotificationExpandedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewNotificationExpandedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493200, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewNotificationExpandedBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296378;
      // The same child ID is required by LockViewNotificationMiniBinding and
      // LockViewNotificationMiniSBinding.
      TextView message = ViewBindings.findChildViewById(rootView, 2131296378);
      if (message == null) {
        break missingId;
      }

      return new LockViewNotificationExpandedBinding((LinearLayout) rootView);
    }
    // Only reached through the break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
