/*
 * Holds the lock_activity_welcome_back layout but exposes only its root ConstraintLayout and a
 * Lottie animation view. bind also requires views with ids titleText and textView to be present,
 * and it throws if either is absent. inflate creates the tree and passes its root to bind.
 */
package com.talvelor.applock.databinding;

import views.ChildViewFinder;

import binding.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.R;

public final class LockActivityWelcomeBackBinding implements RootViewProvider {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  public LockActivityWelcomeBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.lock_activity_welcome_back, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityWelcomeBackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView =
          (LottieAnimationView) ChildViewFinder.findById(R.id.animationView, rootView);
      if (animationView == null) {
        break missingId;
      }

      // This lookup and the next only enforce presence and type: each view must exist and be an
      // AppCompatTextView, or bind fails.
      id = R.id.titleText;
      AppCompatTextView textView =
          (AppCompatTextView) ChildViewFinder.findById(R.id.titleText, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textViewView =
          (AppCompatTextView) ChildViewFinder.findById(R.id.textView, rootView);
      if (textViewView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LockActivityWelcomeBackBinding((ConstraintLayout) rootView, animationView);
    }
    // Example: if animationView and titleText are found but textView is not, the message ends with
    // the resource name of R.id.textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
