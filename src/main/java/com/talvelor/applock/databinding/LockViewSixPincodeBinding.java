/*
 * Binds a ConstraintLayout-rooted layout containing a ViewStub, a title and a LockSixPinCodeView,
 * and exposes all three as fields. It follows LockViewPincodeBinding step for step, but with a
 * different layout resource and with the pin view typed as LockSixPinCodeView under the same child
 * ID.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.widge.LockSixPinCodeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewSixPincodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ViewStub stub;

  public final AppCompatTextView title;

  /**
   * Non-null on any binding returned by bind, since bind stops before construction if this lookup
   * fails.
   */
  public final LockSixPinCodeView sixPinCodeView;

  public LockViewSixPincodeBinding(ConstraintLayout rootView, ViewStub stub,
      AppCompatTextView title, LockSixPinCodeView sixPinCodeView) {
    this.rootView = rootView;
    this.stub = stub;
    this.title = title;
    this.sixPinCodeView = sixPinCodeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewSixPincodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewSixPincodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView, run only when attachToParent is
    // true, needs a non-null parent.
    View root = inflater.inflate(2131493278, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewSixPincodeBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296414;
      ViewStub stub = ViewBindings.findChildViewById(rootView, 2131296414);
      if (stub == null) {
        break missingId;
      }

      // If the stub is present but the title is not, id is 2131296710 at the break, and its
      // resource name ends up in the exception message.
      id = 2131296710;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, 2131296710);
      if (title == null) {
        break missingId;
      }

      id = 2131297225;
      LockSixPinCodeView sixPinCodeView = ViewBindings.findChildViewById(rootView, 2131297225);
      if (sixPinCodeView == null) {
        break missingId;
      }

      return new LockViewSixPincodeBinding((ConstraintLayout) rootView, stub, title, sixPinCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
