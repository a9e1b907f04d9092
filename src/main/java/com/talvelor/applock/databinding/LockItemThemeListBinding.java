/*
 * Binds the lock_item_theme_list layout, a ConstraintLayout holding ten required children: a shape
 * frame, three plain image views, a shapeable avatar, a ThemePinCodeView, a Lottie animation view,
 * a PatternViewComponent, a shape text view and a plain divider view. inflate creates the view
 * tree and passes its root to bind. bind checks the ids one at a time in ascending order and stops
 * at the first missing one, so a binding exists only when all ten views are present. The fields
 * are final, and one binding object stays tied to one inflated tree.
 */
package com.talvelor.applock.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.ac.be.core.component.PatternViewComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.applock.R;
import com.talvelor.applock.widge.ThemePinCodeView;
import com.talvelor.bases.widge.shape.ShapeFrameLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;

public final class LockItemThemeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Typed as a plain View, so any kind of view with that id satisfies the lookup in bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final PatternViewComponent patternView;

  @NonNull
  public final ThemePinCodeView pinCodeView;

  @NonNull
  public final ShapeFrameLayout shapeFrame;

  @NonNull
  public final ShapeTextView textView;

  /**
   * Parameters follow the order in which bind finds the views, not the order of the fields. bind
   * passes them by position, so reordering one side without the other would silently swap
   * same-typed views such as imageOne, imageTwo and imageThree.
   */
  public LockItemThemeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout shapeFrame, @NonNull AppCompatImageView imageOne,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull ThemePinCodeView pinCodeView,
      @NonNull LottieAnimationView animationView, @NonNull PatternViewComponent patternView,
      @NonNull ShapeTextView textView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
    this.animationView = animationView;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.patternView = patternView;
    this.pinCodeView = pinCodeView;
    this.shapeFrame = shapeFrame;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the root is created unattached and added below
    // only when requested, which means a null parent must come with false.
    View root = inflater.inflate(R.layout.lock_item_theme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemThemeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup assigns id first, and a null result breaks out with that id; for example, a
    // layout lacking the pin code view leaves id at 2131296954, and the views after it are not
    // checked.
    missingId: {
      id = 2131296680;
      ShapeFrameLayout shapeFrame = ViewBindings.findChildViewById(id, rootView);
      if (shapeFrame == null) {
        break missingId;
      }

      id = 2131296797;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(id, rootView);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131296801;
      ShapeableImageView avatarImage =
          (ShapeableImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296819;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(id, rootView);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131296862;
      AppCompatImageView imageThree =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131296954;
      ThemePinCodeView pinCodeView = ViewBindings.findChildViewById(id, rootView);
      if (pinCodeView == null) {
        break missingId;
      }

      id = 2131297044;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = 2131297212;
      PatternViewComponent patternView =
          (PatternViewComponent) ViewBindings.findChildViewById(id, rootView);
      if (patternView == null) {
        break missingId;
      }

      id = 2131297673;
      ShapeTextView textView = ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = 2131297888;
      View dividerView = ViewBindings.findChildViewById(id, rootView);
      if (dividerView == null) {
        break missingId;
      }

      // The casts and null checks above have all passed by this point, so each constructor
      // argument is non-null; a root that is not a ConstraintLayout still throws
      // ClassCastException here.
      return new LockItemThemeListBinding((ConstraintLayout) rootView, shapeFrame, imageOne,
          avatarImage, imageTwo, imageThree, pinCodeView, animationView, patternView, textView,
          dividerView);
    }
    // The message carries the resource name of the missing id, which ties the failure to the
    // layout file instead of to a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
