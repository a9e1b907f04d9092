/*
 * Binds the lock_fragment_pin_six layout under a ConstraintLayout root. It exposes a title, a
 * message, a gesture text, a PinNumberIndicatorView and a LockSixPinCodeView. It follows the same
 * lookup order and ids as the four-digit PIN binding, except that the pin code view is typed as
 * the six-digit class. Both inflate overloads delegate to bind, which throws a
 * NullPointerException naming the first of its eight required children that is missing.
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
import com.talvelor.applock.widge.LockSixPinCodeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockFragmentPinSixBinding implements ViewBinding {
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
  public final LockSixPinCodeView sixPinCodeView;

  public LockFragmentPinSixBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull TextView messageText,
      @NonNull GestureChangeTextView gestureText, @NonNull PinNumberIndicatorView pinIndicator,
      @NonNull LockSixPinCodeView sixPinCodeView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.gestureText = gestureText;
    this.pinIndicator = pinIndicator;
    this.sixPinCodeView = sixPinCodeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFragmentPinSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFragmentPinSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets addView do any attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lock_fragment_pin_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFragmentPinSixBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // id always holds the resource of the lookup in progress. For example, if the indicator is
    // absent, the first three views are found first, the break leaves id at the indicator's value,
    // and the message names it.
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
      // The id is shared with the four-digit bindings, but the generic lookup returns the view as
      // LockSixPinCodeView here. A layout that puts another class at this id fails with a
      // ClassCastException rather than the missing-view message.
      LockSixPinCodeView sixPinCodeView = ViewBindings.findChildViewById(rootView, 2131296954);
      if (sixPinCodeView == null) {
        break missingId;
      }

      id = 2131297481;
      // The Space views are required to exist but are not stored; removing any of them from the
      // layout makes bind throw.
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

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new LockFragmentPinSixBinding((ConstraintLayout) rootView, titleText, messageText,
          gestureText, pinIndicator, sixPinCodeView);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
