/*
 * Gives typed access to the two text views of the lock_dialog_custom_unlock_time_conflict layout,
 * whose root is a ShapeLinearLayout. inflate produces the view tree and passes it to bind, which
 * resolves both views by id or throws naming the first one missing. getRoot returns the root for
 * display.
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

public final class LockDialogCustomUnlockTimeConflictBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  public LockDialogCustomUnlockTimeConflictBinding(@NonNull ShapeLinearLayout rootView,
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
  public static LockDialogCustomUnlockTimeConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogCustomUnlockTimeConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done separately, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.lock_dialog_custom_unlock_time_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogCustomUnlockTimeConflictBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block collects both views in order. A null result breaks out with id set to that
    // lookup, so the message below names the exact missing resource.
    missingId: {
      // The field names do not match the layout ids: firstTextView is filled from R.id.textView3
      // and secondTextView from R.id.textView8. A renamed id must be changed here, not in the
      // fields.
      id = R.id.textView3;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.textView8);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeLinearLayout.
      return new LockDialogCustomUnlockTimeConflictBinding((ShapeLinearLayout) rootView,
          firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
