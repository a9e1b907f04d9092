/*
 * Binds the lock_fragment_gesture layout under a ConstraintLayout root. It exposes a title, a
 * message, two GestureChangeTextView children and a PatternViewComponent. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up eight children in a fixed order and fails
 * with a NullPointerException naming the first one absent. Three Space children are among the
 * required lookups even though no field keeps them, so removing any of them from the layout breaks
 * binding.
 */
package com.talvelor.applock.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockFragmentGestureBinding implements ViewBinding {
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
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockFragmentGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockFragmentGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true it must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.lock_fragment_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockFragmentGestureBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing from the layout.
    int id;
    // Lookups run top to bottom, and the first null exits the block with id still set to that
    // view's resource. For example, if only the pattern view is missing, the title, message and
    // both gesture texts are found first, and the message then names the pattern view.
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

      id = 2131296629;
      GestureChangeTextView gestureTextOne = ViewBindings.findChildViewById(rootView, 2131296629);
      if (gestureTextOne == null) {
        break missingId;
      }

      id = 2131296742;
      // This id is also looked up as the single gesture text in the PIN bindings, so layouts
      // sharing it keep the same GestureChangeTextView type there.
      GestureChangeTextView gestureTextTwo = ViewBindings.findChildViewById(rootView, 2131296742);
      if (gestureTextTwo == null) {
        break missingId;
      }

      id = 2131297212;
      PatternViewComponent patternView = ViewBindings.findChildViewById(rootView, 2131297212);
      if (patternView == null) {
        break missingId;
      }

      id = 2131297481;
      // The three Space lookups only enforce presence. If any of them is missing, bind throws even
      // though all five stored views were already found.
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

      // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LockFragmentGestureBinding((ConstraintLayout) rootView, titleText, messageText,
          gestureTextOne, gestureTextTwo, patternView);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
