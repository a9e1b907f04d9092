/*
 * Binds the lock_fragment_verify_pin layout under a ConstraintLayout root. It exposes a
 * PinNumberIndicatorView and a LockPinCodeView. The inflate overloads inflate the layout and pass
 * its root to bind. bind requires six children: a gesture text, the two stored views and three
 * Space views. It throws a NullPointerException naming the first one missing.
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
import com.talvelor.applock.widge.LockPinCodeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockFragmentVerifyPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinNumberIndicatorView pinIndicator;

  @NonNull
  public final LockPinCodeView pinCodeView;

  public LockFragmentVerifyPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinNumberIndicatorView pinIndicator, @NonNull LockPinCodeView pinCodeView) {
    this.rootView = rootView;
    this.pinIndicator = pinIndicator;
    this.pinCodeView = pinCodeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFragmentVerifyPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFragmentVerifyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time; addView does it when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lock_fragment_verify_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFragmentVerifyPinBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // id tracks the current lookup, so if, for example, the pin code view alone is missing, the
    // gesture text and indicator are found first and the message then names the pin code view.
    missingId: {
      id = 2131296742;
      // The gesture text must be present for binding to succeed, but unlike in the
      // lock_fragment_pin binding it is not exposed as a field.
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
      LockPinCodeView pinCodeView = ViewBindings.findChildViewById(rootView, 2131296954);
      if (pinCodeView == null) {
        break missingId;
      }

      id = 2131297481;
      // The three Space lookups only enforce presence; their results are dropped after the null
      // check.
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

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new LockFragmentVerifyPinBinding((ConstraintLayout) rootView, pinIndicator,
          pinCodeView);
    }
    // getResourceName gives the package:type/name form of the missing id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
