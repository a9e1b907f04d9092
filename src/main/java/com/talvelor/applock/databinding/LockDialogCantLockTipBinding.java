/*
 * Gives typed access to the views of the lock_dialog_cant_lock_tip layout. inflate builds the view
 * tree and passes it to bind, which finds three text views by id and wraps them together with the
 * root. Callers either inflate a new tree or call bind on a tree that is already inflated, then
 * use getRoot as the dialog content.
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

public final class LockDialogCantLockTipBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  /**
   * Stores the views as given and checks nothing; bind is the path that finds each one non-null
   * before calling this.
   */
  public LockDialogCantLockTipBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockDialogCantLockTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogCantLockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view to it. Attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lock_dialog_cant_lock_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogCantLockTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this labeled block to the throw below, with id still set to the
    // lookup that failed. Only when all three views are found does the block return. Example: if
    // secondTextView is absent, id equals R.id.secondTextView and the message names that resource.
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

      id = R.id.thirdTextView;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, R.id.thirdTextView);
      if (thirdTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ShapeLinearLayout; any other root type
      // throws ClassCastException here.
      return new LockDialogCantLockTipBinding((ShapeLinearLayout) rootView, firstTextView,
          secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
