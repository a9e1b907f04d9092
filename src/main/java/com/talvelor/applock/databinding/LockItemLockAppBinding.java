/*
 * Wraps a ConstraintLayout-rooted layout with an image, a Lottie animation and one text view. The
 * inflate overloads create the tree and hand it to bind. bind checks each child before building
 * the object, and any absent child ends in a NullPointerException naming that child's resource.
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

public final class LockItemLockAppBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  public LockItemLockAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LottieAnimationView animation,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.animation = animation;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static LockItemLockAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added to parent only when asked, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(2131493230, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemLockAppBinding bind(@NonNull View rootView) {
    int id;
    // These three ids are the same ones LockItemLockAppAdvBinding reads for its icon, animation
    // and secondText. A child renamed in one layout therefore needs the matching change wherever
    // that id is shared.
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

      id = 2131297750;
      // label is cast to plain TextView, so any TextView subclass placed under this id is
      // accepted.
      TextView label = (TextView) ViewFinder.findChild(id, rootView);
      if (label == null) {
        break missingId;
      }

      return new LockItemLockAppBinding((ConstraintLayout) rootView, icon, animation, label);
    }
    // Only the first missing child is reported; later lookups never run after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
