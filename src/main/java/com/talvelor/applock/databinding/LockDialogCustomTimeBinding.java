/*
 * Gives typed access to the lock_dialog_custom_time layout: two NumberPickerView widgets and two
 * ShapeTextView buttons under a ConstraintLayout root. inflate creates the view tree and hands it
 * to bind, which checks six ids in a fixed order and throws on the first one that is absent.
 * getRoot returns the root so a dialog can show it.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.NumberPickerView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogCustomTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NumberPickerView firstPickerView;

  @NonNull
  public final ShapeTextView firstButton;

  @NonNull
  public final NumberPickerView secondPickerView;

  @NonNull
  public final ShapeTextView secondButton;

  /**
   * The parameters take both pickers first and then both buttons, which is not the order the
   * fields are declared in. Callers must follow this order, as bind does.
   */
  public LockDialogCustomTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPickerView firstPickerView, @NonNull NumberPickerView secondPickerView,
      @NonNull ShapeTextView firstButton, @NonNull ShapeTextView secondButton) {
    this.rootView = rootView;
    this.firstPickerView = firstPickerView;
    this.secondPickerView = secondPickerView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null because the view is added to it below.
    View root = inflater.inflate(R.layout.lock_dialog_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogCustomTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past the return to the throw, with id naming the view that failed.
    // Example: a layout with both pickers but no firstButton leaves id at R.id.firstButton, and
    // the exception names that resource.
    missingId: {
      id = R.id.firstPickerView;
      NumberPickerView firstPickerView = ViewBindings.findChildViewById(rootView, R.id.firstPickerView);
      if (firstPickerView == null) {
        break missingId;
      }

      id = R.id.secondPickerView;
      NumberPickerView secondPickerView = ViewBindings.findChildViewById(rootView, R.id.secondPickerView);
      if (secondPickerView == null) {
        break missingId;
      }

      id = R.id.firstButton;
      ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, R.id.firstButton);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ShapeTextView secondButton = ViewBindings.findChildViewById(rootView, R.id.secondButton);
      if (secondButton == null) {
        break missingId;
      }

      // textView4 and textView5 belong to the required set: a layout without either one makes bind
      // throw, even though neither is passed to the constructor.
      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LockDialogCustomTimeBinding((ConstraintLayout) rootView, firstPickerView,
          secondPickerView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
