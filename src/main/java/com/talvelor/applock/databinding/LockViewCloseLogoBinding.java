/*
 * Binds a layout whose root is a LockCloseLogoViewComponent. inflate creates it from a layout
 * resource, then bind checks that four children are present before wrapping the root. None of the
 * children it finds is kept, and the binding exposes only the root, so the checks make a layout
 * that lacks any of them fail at bind time.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.lockwindow.component.LockCloseLogoViewComponent;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewCloseLogoBinding implements ViewBinding {
  public final LockCloseLogoViewComponent rootView;

  public LockViewCloseLogoBinding(LockCloseLogoViewComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewCloseLogoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewCloseLogoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that it happens only when attachToParent is
    // true; parent must be non-null in that case.
    View root = inflater.inflate(2131493269, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewCloseLogoBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // id is set before each lookup, so when a break fires it still holds the ID that failed; for
      // example, if the logo is found but the name is null, 2131296520 is reported.
      id = 2131296460;
      ShapeTextView logo = ViewBindings.findChildViewById(rootView, 2131296460);
      if (logo == null) {
        break missingId;
      }

      id = 2131296520;
      ShapeTextView name = ViewBindings.findChildViewById(rootView, 2131296520);
      if (name == null) {
        break missingId;
      }

      id = 2131297289;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, 2131297289);
      if (root == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, 2131297828);
      if (title == null) {
        break missingId;
      }

      return new LockViewCloseLogoBinding((LockCloseLogoViewComponent) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
