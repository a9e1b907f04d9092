/*
 * Binds a layout with a LinearLayout root that must contain a single TextView, using the same
 * child ID as the other two notification bindings but a different layout resource.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewNotificationMiniSBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LockViewNotificationMiniSBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewNotificationMiniSBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewNotificationMiniSBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps attaching optional; parent must
    // be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(2131493073, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewNotificationMiniSBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296378;
      TextView message = ViewBindings.findChildViewById(rootView, 2131296378);
      if (message == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, and the child itself is not kept.
      return new LockViewNotificationMiniSBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
