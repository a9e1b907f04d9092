/*
 * Gives typed access to the lock_dialog_custom_unlock_time_success layout: a plain LinearLayout
 * root holding two text views. inflate builds the view tree and delegates to bind, which finds
 * each view by id and throws naming the first id it cannot resolve. getRoot returns the root for
 * use as dialog content.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.applock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockDialogCustomUnlockTimeSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  public LockDialogCustomUnlockTimeSuccessBinding(@NonNull LinearLayout rootView,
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
  public static LockDialogCustomUnlockTimeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogCustomUnlockTimeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.lock_dialog_custom_unlock_time_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockDialogCustomUnlockTimeSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in order, and the first null breaks to the throw below with id still naming
    // that lookup. If textView7 is found but textView5 is not, the message names textView5.
    missingId: {
      // firstTextView comes from R.id.textView7 and secondTextView from R.id.textView5, so the id,
      // not the field name, decides which text view each field holds.
      id = R.id.textView7;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.textView7);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (secondTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LockDialogCustomUnlockTimeSuccessBinding((LinearLayout) rootView, firstTextView,
          secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
