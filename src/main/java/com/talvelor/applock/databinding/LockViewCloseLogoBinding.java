package com.talvelor.applock.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.lockwindow.component.LockCloseLogoViewComponent;
import com.talvelor.bases.widge.shape.ShapeTextView;

/**
 * The root must be a LockCloseLogoViewComponent. The four children are only checked for presence
 * and are not kept as fields.
 */
public final class LockViewCloseLogoBinding implements a_2 {
  public final LockCloseLogoViewComponent rootView;

  public LockViewCloseLogoBinding(LockCloseLogoViewComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static LockViewCloseLogoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewCloseLogoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is done by hand below, so a null parent with attachToParent
    // true throws.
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
      // id is set before each lookup so the exception below names the view that was missing.
      id = 2131296460;
      ShapeTextView logo = (ShapeTextView) D_2.c(2131296460, rootView);
      if (logo == null) {
        break missingId;
      }

      id = 2131296520;
      ShapeTextView name = (ShapeTextView) D_2.c(2131296520, rootView);
      if (name == null) {
        break missingId;
      }

      id = 2131297289;
      ConstraintLayout root = (ConstraintLayout) D_2.c(2131297289, rootView);
      if (root == null) {
        break missingId;
      }

      id = 2131297828;
      // The security scan loading layout expects this same ID on its version text, also as an
      // AppCompatTextView.
      AppCompatTextView title = (AppCompatTextView) D_2.c(2131297828, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after all child checks, so a missing child is reported before a wrong
      // root type can raise ClassCastException.
      return new LockViewCloseLogoBinding((LockCloseLogoViewComponent) rootView);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not a resource of this app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
