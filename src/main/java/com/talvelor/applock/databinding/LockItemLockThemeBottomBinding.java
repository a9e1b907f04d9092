/*
 * Wraps a ConstraintLayout-rooted layout with a FrameLayout container, two shaped images, a Lottie
 * animation and a divider. inflate creates the tree and delegates to bind. bind looks each of the
 * five children up in ascending id order, and the first absent one ends the method with a
 * NullPointerException naming it. The constructor runs only after every lookup succeeds.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LockItemLockThemeBottomBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  /**
   * Parameter order follows bind's lookup order (container, firstImage, secondImage, animation,
   * divider), not the order the fields are declared.
   */
  public LockItemLockThemeBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ShapeableImageView firstImage,
      @NonNull ShapeableImageView secondImage, @NonNull LottieAnimationView animation,
      @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.animation = animation;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static LockItemLockThemeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemLockThemeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; when attachToParent is true it is added
    // afterwards, so bind works on the same root either way.
    View root = inflater.inflate(2131493234, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemLockThemeBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container uses the same id as the container in LockItemLockThemeTopBinding, and the next
      // three ids match iconView, avatar and flock there.
      id = 2131296680;
      FrameLayout container = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = 2131296797;
      // The same id is cast to AppCompatImageView in LockItemLockThemeTopBinding. Each cast only
      // has to match the view declared in its own layout.
      ShapeableImageView firstImage = (ShapeableImageView) ViewFinder.findChild(id, rootView);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296801;
      ShapeableImageView secondImage = (ShapeableImageView) ViewFinder.findChild(id, rootView);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297044;
      LottieAnimationView animation = (LottieAnimationView) ViewFinder.findChild(id, rootView);
      if (animation == null) {
        break missingId;
      }

      id = 2131297888;
      // divider is taken as plain View with no cast, so only its presence is checked.
      View divider = ViewFinder.findChild(id, rootView);
      if (divider == null) {
        break missingId;
      }

      return new LockItemLockThemeBottomBinding((ConstraintLayout) rootView, container, firstImage,
          secondImage, animation, divider);
    }
    // Reached only through a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
