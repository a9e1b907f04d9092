/*
 * Binds the lock_fragment_verify_six_pin layout under a ConstraintLayout root. It exposes a
 * PinNumberIndicatorView and a LockSixPinCodeView. It mirrors the four-digit verify binding: the
 * same six required ids in the same order, with only the pin code view's type changed. Both
 * inflate overloads delegate to bind, which throws a NullPointerException naming the first child
 * that is missing.
 */
package com.talvelor.applock.databinding;

import android.ac.be.view.pincode.PinNumberIndicatorView;
import android.ac.be.view.textview.GestureChangeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.applock.widge.LockSixPinCodeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockFragmentVerifySixPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinNumberIndicatorView pinIndicator;

  @NonNull
  public final LockSixPinCodeView sixPinCodeView;

  public LockFragmentVerifySixPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinNumberIndicatorView pinIndicator, @NonNull LockSixPinCodeView sixPinCodeView) {
    this.rootView = rootView;
    this.pinIndicator = pinIndicator;
    this.sixPinCodeView = sixPinCodeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFragmentVerifySixPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFragmentVerifySixPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; any attaching is done by addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_fragment_verify_six_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFragmentVerifySixPinBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // Falling out of this block happens only through a break, and id then holds the resource of
    // the child whose lookup returned null.
    missingId: {
      id = 2131296742;
      // The gesture text is required but not stored, so its absence fails binding even though no
      // field refers to it.
      GestureChangeTextView gestureText = ViewBindings.findChildViewById(rootView, 2131296742);
      if (gestureText == null) {
        break missingId;
      }

      id = 2131296774;
      PinNumberIndicatorView pinIndicator = ViewBindings.findChildViewById(rootView, 2131296774);
      if (pinIndicator == null) {
        break missingId;
      }

      id = 2131296954;
      // This id is the same one the four-digit bindings read as LockPinCodeView. The layout must
      // place the six-digit class here, or the lookup fails with a ClassCastException instead of
      // the missing-view error.
      LockSixPinCodeView sixPinCodeView = ViewBindings.findChildViewById(rootView, 2131296954);
      if (sixPinCodeView == null) {
        break missingId;
      }

      id = 2131297481;
      // These Space views are only checked for presence and then discarded.
      Space space10 = ViewBindings.findChildViewById(rootView, 2131297481);
      if (space10 == null) {
        break missingId;
      }

      id = 2131297482;
      Space space12 = ViewBindings.findChildViewById(rootView, 2131297482);
      if (space12 == null) {
        break missingId;
      }

      id = 2131297488;
      Space space14 = ViewBindings.findChildViewById(rootView, 2131297488);
      if (space14 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LockFragmentVerifySixPinBinding((ConstraintLayout) rootView, pinIndicator,
          sixPinCodeView);
    }
    // Resolves the failing id to its resource name so the exception identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
