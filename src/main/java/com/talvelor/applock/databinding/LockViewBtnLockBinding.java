/*
 * Gives typed access to a ConstraintLayout whose one required child is a ShapeTextView; bind finds
 * it by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.RootBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;

public final class LockViewBtnLockBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final ShapeTextView btLock;

  public LockViewBtnLockBinding(ConstraintLayout rootView, ShapeTextView btLock) {
    this.rootView = rootView;
    this.btLock = btLock;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewBtnLockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewBtnLockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView does it afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(2131493267, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewBtnLockBinding bind(View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = 2131296446;
      ShapeTextView btLock = (ShapeTextView) ViewFinder.findChild(id, rootView);
      if (btLock == null) {
        break missingId;
      }

      // Cast only after the button is found, so a missing button is reported ahead of a wrong root
      // type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new LockViewBtnLockBinding(root, btLock);
    }
    // Reached only through the break, with id still set to the button's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
