/*
 * Binds the lock_fragment_verify_gesture layout under a ConstraintLayout root. It exposes a
 * GestureChangeTextView and a PatternViewComponent. Both inflate overloads end in bind, which
 * checks five children in order: the two stored views, then three Space views that are only
 * required to exist. The first missing child is reported in a NullPointerException.
 */
package com.talvelor.applock.databinding;

import android.ac.be.core.component.PatternViewComponent;
import android.ac.be.view.textview.GestureChangeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockFragmentVerifyGestureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GestureChangeTextView gestureText;

  @NonNull
  public final PatternViewComponent patternView;

  public LockFragmentVerifyGestureBinding(@NonNull ConstraintLayout rootView,
      @NonNull GestureChangeTextView gestureText, @NonNull PatternViewComponent patternView) {
    this.rootView = rootView;
    this.gestureText = gestureText;
    this.patternView = patternView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFragmentVerifyGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFragmentVerifyGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root itself; an attach request goes through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_fragment_verify_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFragmentVerifyGestureBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // Each id assignment precedes its lookup, so a break carries the failing view's id out of the
    // block to the message built below.
    missingId: {
      id = 2131296742;
      GestureChangeTextView gestureText = ViewBindings.findChildViewById(rootView, 2131296742);
      if (gestureText == null) {
        break missingId;
      }

      id = 2131297212;
      PatternViewComponent patternView = ViewBindings.findChildViewById(rootView, 2131297212);
      if (patternView == null) {
        break missingId;
      }

      id = 2131297481;
      // The Space children must be present or bind throws, even though no field keeps them.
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

      // The cast requires a ConstraintLayout root.
      return new LockFragmentVerifyGestureBinding((ConstraintLayout) rootView, gestureText,
          patternView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
