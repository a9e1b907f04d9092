/*
 * Holds typed references to the views of the lock_item_intruder_alert_dialog layout: a
 * LinearLayout root, a Lottie animation view and a message text. The inflate overloads create the
 * layout and pass its root to bind, which looks up the two children in order. bind returns the
 * holder only when both are found and otherwise throws a NullPointerException naming the missing
 * id.
 */
package com.talvelor.applock.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.R;

public final class LockItemIntruderAlertDialogBinding implements LayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView message;

  public LockItemIntruderAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.animation = animation;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemIntruderAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemIntruderAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which the LinearLayout
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.lock_item_intruder_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemIntruderAlertDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = 2131297076;
      // id is set before each lookup, so if this returns null, the message after the block names
      // the animation's id, and the message lookup is never tried.
      LottieAnimationView animation =
          (LottieAnimationView) ViewLookup.findChildView(2131297076, rootView);
      if (animation == null) {
        break missingId;
      }

      id = 2131297750;
      AppCompatTextView message = (AppCompatTextView) ViewLookup.findChildView(2131297750, rootView);
      if (message == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LockItemIntruderAlertDialogBinding((LinearLayout) rootView, animation, message);
    }
    // getResourceName turns the id into its resource name, or throws Resources.NotFoundException
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
