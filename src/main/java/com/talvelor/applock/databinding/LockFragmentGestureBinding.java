package com.talvelor.applock.databinding;

import T1.D_2;

import Y2.a_2;

import android.ac.be.core.component.PatternViewComponent;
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

/**
 * Holds typed references to the views of lock_fragment_gesture. Two GestureChangeTextViews and the
 * pattern view are kept.
 */
public final class LockFragmentGestureBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final GestureChangeTextView gestureTextOne;

  @NonNull
  public final GestureChangeTextView gestureTextTwo;

  @NonNull
  public final PatternViewComponent patternView;

  public LockFragmentGestureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull TextView messageText,
      @NonNull GestureChangeTextView gestureTextOne,
      @NonNull GestureChangeTextView gestureTextTwo, @NonNull PatternViewComponent patternView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.gestureTextOne = gestureTextOne;
    this.gestureTextTwo = gestureTextTwo;
    this.patternView = patternView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static LockFragmentGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFragmentGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root, not parent. Attaching happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.lock_fragment_gesture, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFragmentGestureBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    missingId: {
      id = 2131296318;
      AppCompatTextView titleText = (AppCompatTextView) D_2.c(2131296318, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296339;
      TextView messageText = (TextView) D_2.c(2131296339, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = 2131296629;
      GestureChangeTextView gestureTextOne = (GestureChangeTextView) D_2.c(2131296629, rootView);
      if (gestureTextOne == null) {
        break missingId;
      }

      id = 2131296742;
      // This id is bound as gestureText in the pin and verify bindings, so those layouts share it.
      GestureChangeTextView gestureTextTwo = (GestureChangeTextView) D_2.c(2131296742, rootView);
      if (gestureTextTwo == null) {
        break missingId;
      }

      id = 2131297212;
      PatternViewComponent patternView = (PatternViewComponent) D_2.c(2131297212, rootView);
      if (patternView == null) {
        break missingId;
      }

      id = 2131297481;
      // The three Space views must exist or bind throws, though none is stored.
      Space space10 = (Space) D_2.c(2131297481, rootView);
      if (space10 == null) {
        break missingId;
      }

      id = 2131297482;
      Space space12 = (Space) D_2.c(2131297482, rootView);
      if (space12 == null) {
        break missingId;
      }

      id = 2131297488;
      Space space14 = (Space) D_2.c(2131297488, rootView);
      if (space14 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LockFragmentGestureBinding((ConstraintLayout) rootView, titleText, messageText,
          gestureTextOne, gestureTextTwo, patternView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
