/*
 * Binds a layout with a ConstraintLayout root that must contain an image, two ShapeTextViews and a
 * title text. inflate inflates it from a layout resource and attaches it only on request, and bind
 * checks the four children in order before wrapping the root. The binding exposes only the root.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewFingerprintNoticeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LockViewFingerprintNoticeBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewFingerprintNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewFingerprintNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attachToRoot false, and adding is done afterwards
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493272, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewFingerprintNoticeBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child is searched.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = 2131296843;
      AppCompatImageView fingerIcon = ViewBindings.findChildViewById(rootView, 2131296843);
      if (fingerIcon == null) {
        break missingId;
      }

      id = 2131297707;
      ShapeTextView fingerToConfirm = ViewBindings.findChildViewById(rootView, 2131297707);
      if (fingerToConfirm == null) {
        break missingId;
      }

      id = 2131297708;
      ShapeTextView fingerToUnlock = ViewBindings.findChildViewById(rootView, 2131297708);
      if (fingerToUnlock == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all four lookups returned non-null.
      id = 2131297709;
      AppCompatTextView fingerTitle = ViewBindings.findChildViewById(rootView, 2131297709);
      if (fingerTitle == null) {
        break missingId;
      }

      return new LockViewFingerprintNoticeBinding(rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
