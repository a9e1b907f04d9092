/*
 * Wraps a ConstraintLayout-rooted layout holding an image, a Lottie animation, two text views and
 * two plain divider views. Both inflate overloads pass the new tree to bind. bind looks up the six
 * children one at a time and stops at the first missing one. The constructor runs only after all
 * six are found, so each non-null field is backed by a real view.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LockItemLockAppAdvBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView secondText;

  /**
   * Parameters come in the order bind finds the views, icon first and secondDivider last, not in
   * field declaration order. Callers building a binding by hand must follow this order.
   */
  public LockItemLockAppAdvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LottieAnimationView animation,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View firstDivider,
      @NonNull View secondDivider) {
    this.rootView = rootView;
    this.animation = animation;
    this.firstDivider = firstDivider;
    this.firstText = firstText;
    this.icon = icon;
    this.secondDivider = secondDivider;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static LockItemLockAppAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes take effect only once some parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemLockAppAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493231, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemLockAppAdvBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ascending id order, so when several children are absent, the lowest id among
    // them is the one reported.
    missingId: {
      id = 2131296862;
      AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131296873;
      LottieAnimationView animation = (LottieAnimationView) ViewFinder.findChild(id, rootView);
      if (animation == null) {
        break missingId;
      }

      id = 2131297675;
      TextView firstText = (TextView) ViewFinder.findChild(id, rootView);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297750;
      TextView secondText = (TextView) ViewFinder.findChild(id, rootView);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297880;
      // The dividers are fetched as plain View with no cast, so any view type under these ids
      // passes the check.
      View firstDivider = ViewFinder.findChild(id, rootView);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131297892;
      View secondDivider = ViewFinder.findChild(id, rootView);
      if (secondDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException, not with the missing-view exception.
      return new LockItemLockAppAdvBinding((ConstraintLayout) rootView, icon, animation,
          firstText, secondText, firstDivider, secondDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
