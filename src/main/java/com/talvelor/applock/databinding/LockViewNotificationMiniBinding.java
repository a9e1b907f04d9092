/*
 * Binds a layout with a LinearLayout root holding a TextView and an ImageView. bind checks the
 * text first, then casts the root, then checks the image, and wraps the root without storing
 * either child.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewNotificationMiniBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LockViewNotificationMiniBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewNotificationMiniBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewNotificationMiniBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView then runs only when attachToParent is true.
    View root = inflater.inflate(2131493072, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewNotificationMiniBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296378;
      TextView message = ViewBindings.findChildViewById(rootView, 2131296378);
      if (message == null) {
        break missingId;
      }

      // Because the cast follows the first check, a missing text child is reported even when the
      // root has the wrong type.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = 2131296965;
      // If only this image is missing, id is 2131296965 at the break, and that resource name goes
      // into the NullPointerException message.
      ImageView messageSecond = ViewBindings.findChildViewById(rootView, 2131296965);
      if (messageSecond == null) {
        break missingId;
      }

      return new LockViewNotificationMiniBinding(rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
