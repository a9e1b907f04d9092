/*
 * Binds the lock_fragment_pin layout under a ConstraintLayout root. It exposes a title, a message,
 * a gesture text, a PinNumberIndicatorView and a LockPinCodeView. The inflate overloads inflate
 * the layout and pass the root to bind. bind requires eight children in a fixed order, including
 * three Space views that no field keeps, and throws a NullPointerException naming the first one
 * missing. The ids it looks up for the title, message, gesture text and Space views are the same
 * ones the gesture binding uses.
 */
package com.talvelor.applock.databinding;

import android.ac.be.view.pincode.PinNumberIndicatorView;
import android.ac.be.view.textview.GestureChangeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.applock.widge.LockPinCodeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockFragmentPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final GestureChangeTextView gestureText;

  @NonNull
  public final PinNumberIndicatorView pinIndicator;

  @NonNull
  public final LockPinCodeView pinCodeView;

  public LockFragmentPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull TextView messageText,
      @NonNull GestureChangeTextView gestureText, @NonNull PinNumberIndicatorView pinIndicator,
      @NonNull LockPinCodeView pinCodeView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.gestureText = gestureText;
    this.pinIndicator = pinIndicator;
    this.pinCodeView = pinCodeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the explicit addView does
    // it, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.lock_fragment_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFragmentPinBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // Each step writes id before searching, so on a break id names the child that was not found.
    // If all eight are present, control returns from inside the block and the throw below is never
    // reached.
    missingId: {
      id = 2131296318;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131296318);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296339;
      TextView messageText = ViewBindings.findChildViewById(rootView, 2131296339);
      if (messageText == null) {
        break missingId;
      }

      id = 2131296742;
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
      // The view at this id is typed LockPinCodeView here, while the six-digit bindings look up
      // the same id as LockSixPinCodeView. Each layout must therefore place the matching class at
      // this id.
      LockPinCodeView pinCodeView = ViewBindings.findChildViewById(rootView, 2131296954);
      if (pinCodeView == null) {
        break missingId;
      }

      id = 2131297481;
      // These three Space lookups exist only to require the views; their results are dropped after
      // the null check.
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
      return new LockFragmentPinBinding((ConstraintLayout) rootView, titleText, messageText,
          gestureText, pinIndicator, pinCodeView);
    }
    // getResourceName maps the id to its package:type/name string so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
