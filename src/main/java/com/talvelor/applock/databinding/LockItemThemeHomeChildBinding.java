/*
 * Inflates or wraps the lock_item_theme_home_child layout and keeps nine child views under a
 * ConstraintLayout root. These are a ShapeFrameLayout, three image views, a ShapeableImageView, a
 * ThemePinCodeView, a LottieAnimationView, a PatternViewComponent and a divider. bind checks
 * shape_frame_layout, theme_first_image, shapeable_image, theme_second_image, first_image,
 * pinCodeView, lottie_view, patternView and viewDivider in that order, and throws naming the first
 * absent one. Each checked id fills one field, so a returned binding holds all nine non-null.
 */
package com.talvelor.applock.databinding;

import android.ac.be.core.component.PatternViewComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.applock.R;
import com.talvelor.applock.widge.ThemePinCodeView;
import com.talvelor.bases.widge.shape.ShapeFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemThemeHomeChildBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Filled from shape_frame_layout.
   */
  public final ShapeFrameLayout frameLayout;

  /**
   * Filled from theme_first_image.
   */
  public final AppCompatImageView firstImage;

  public final ShapeableImageView shapeableImage;

  /**
   * Filled from theme_second_image.
   */
  public final AppCompatImageView secondImage;

  /**
   * Filled from the view with id first_image.
   */
  public final AppCompatImageView thirdImage;

  public final ThemePinCodeView pinCodeView;

  public final LottieAnimationView lottieView;

  public final PatternViewComponent patternView;

  /**
   * Filled from viewDivider and typed as plain View, so any widget type is accepted there.
   */
  public final View divider;

  /**
   * Parameters follow the field order with the root first, matching the call in bind.
   */
  public LockItemThemeHomeChildBinding(ConstraintLayout rootView,
      ShapeFrameLayout frameLayout, AppCompatImageView firstImage,
      ShapeableImageView shapeableImage, AppCompatImageView secondImage,
      AppCompatImageView thirdImage, ThemePinCodeView pinCodeView,
      LottieAnimationView lottieView, PatternViewComponent patternView,
      View divider) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.shapeableImage = shapeableImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.pinCodeView = pinCodeView;
    this.lottieView = lottieView;
    this.patternView = patternView;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockItemThemeHomeChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemThemeHomeChildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root for bind;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lock_item_theme_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemThemeHomeChildBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break here leaves id naming the view that was not found.
    missingId: {
      id = R.id.shape_frame_layout;
      ShapeFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.shape_frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.theme_first_image;
      // A view of another class under this id throws ClassCastException rather than being reported
      // as missing; the other typed lookups behave the same way.
      AppCompatImageView firstImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.theme_first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.shapeable_image;
      ShapeableImageView shapeableImage =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.shapeable_image);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.theme_second_image;
      AppCompatImageView secondImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.theme_second_image);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.pinCodeView;
      ThemePinCodeView pinCodeView = ViewBindings.findChildViewById(rootView, R.id.pinCodeView);
      if (pinCodeView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, R.id.lottie_view);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.patternView;
      PatternViewComponent patternView =
          (PatternViewComponent) ViewBindings.findChildViewById(rootView, R.id.patternView);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.viewDivider);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws after all nine lookups
      // succeed.
      return new LockItemThemeHomeChildBinding((ConstraintLayout) rootView, frameLayout, firstImage,
          shapeableImage, secondImage, thirdImage, pinCodeView, lottieView, patternView, divider);
    }
    // For example, with every view through first_image found but pinCodeView absent, id is
    // R.id.pinCodeView and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
