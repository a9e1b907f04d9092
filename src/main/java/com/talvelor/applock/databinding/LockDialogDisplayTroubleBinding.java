/*
 * Gives typed access to the two text views of the lock_dialog_display_trouble layout under a
 * ShapeLinearLayout root. inflate builds the view tree and hands it to bind. bind resolves each
 * view by id and either returns the binding or throws naming the first missing id. getRoot returns
 * the root for display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogDisplayTroubleBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  public LockDialogDisplayTroubleBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogDisplayTroubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogDisplayTroubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true adds the view afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.lock_dialog_display_trouble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogDisplayTroubleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in order, and a null breaks to the throw with id still set to the failing
    // lookup.
    missingId: {
      // firstTextView is bound from R.id.textView6 and secondTextView from R.id.thirdTextView, so
      // field names and layout ids do not line up.
      id = R.id.textView6;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.textView6);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.thirdTextView);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast requires a ShapeLinearLayout root.
      return new LockDialogDisplayTroubleBinding((ShapeLinearLayout) rootView, firstTextView,
          secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
