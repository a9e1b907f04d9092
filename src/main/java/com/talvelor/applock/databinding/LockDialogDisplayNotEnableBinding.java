/*
 * Gives typed access to the lock_dialog_display_not_enable layout: two text views and a
 * ShapeTextView button under a ShapeLinearLayout root. inflate creates the view tree and passes it
 * to bind. bind resolves the three views in order and either builds the binding or throws naming
 * the missing id. getRoot exposes the root for display.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogDisplayNotEnableBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView buttonView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  /**
   * The constructor takes the two text views before the button, although buttonView is declared
   * first among the fields. Callers must follow the parameter order.
   */
  public LockDialogDisplayNotEnableBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull ShapeTextView buttonView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogDisplayNotEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogDisplayNotEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is only added when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lock_dialog_display_not_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogDisplayNotEnableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block breaks at the first null lookup, leaving id at that view's resource id for
    // the message below. Example: with both text views present but no buttonView, the exception
    // names R.id.buttonView.
    missingId: {
      id = R.id.firstTextView;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.firstTextView);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.secondTextView);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ShapeTextView buttonView = ViewBindings.findChildViewById(rootView, R.id.buttonView);
      if (buttonView == null) {
        break missingId;
      }

      // The root element must be a ShapeLinearLayout for this cast to succeed.
      return new LockDialogDisplayNotEnableBinding((ShapeLinearLayout) rootView, firstTextView,
          secondTextView, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
