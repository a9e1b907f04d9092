/*
 * Binds the lock_activity_welcome layout to a holder for its root ConstraintLayout and nine
 * children: three dividers, a frame, an image, a text view, a shape text view, a plain view and a
 * ViewPager2. inflate produces the root and passes it to bind. bind looks up each child by id in
 * declaration order and calls the constructor only after all nine are found. Several fields are
 * filled from ids whose names differ from the field names, so the id is the thing to match when
 * the layout changes.
 */
package com.talvelor.applock.databinding;

import views.ChildViewFinder;

import binding.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeTextView;

public final class LockActivityWelcomeBinding implements RootViewProvider {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field and the next two are bound from the ids first_divider, second_divider and
   * third_divider, in that order.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Bound from the view with id welcomeImageView.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Bound from the view with id welcomeTextView.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * Bound from the view with id titleText, which must be a ShapeTextView for the cast in bind to
   * succeed.
   */
  @NonNull
  public final ShapeTextView actionButton;

  /**
   * Bound from the view with id view.
   */
  @NonNull
  public final View overlayView;

  /**
   * Bound from the view with id welcomeViewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public LockActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView, @NonNull ShapeTextView actionButton,
      @NonNull View overlayView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.actionButton = actionButton;
    this.overlayView = overlayView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; a non-null parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.lock_activity_welcome, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.first_divider;
      View firstDivider = ChildViewFinder.findById(R.id.first_divider, rootView);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ChildViewFinder.findById(R.id.second_divider, rootView);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View thirdDivider = ChildViewFinder.findById(R.id.third_divider, rootView);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout =
          (FrameLayout) ChildViewFinder.findById(R.id.frameLayout, rootView);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.welcomeImageView;
      AppCompatImageView imageView =
          (AppCompatImageView) ChildViewFinder.findById(R.id.welcomeImageView, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      AppCompatTextView textView =
          (AppCompatTextView) ChildViewFinder.findById(R.id.welcomeTextView, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleText;
      ShapeTextView actionButton =
          (ShapeTextView) ChildViewFinder.findById(R.id.titleText, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.view;
      View overlayView = ChildViewFinder.findById(R.id.view, rootView);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.welcomeViewPager;
      ViewPager2 viewPager =
          (ViewPager2) ChildViewFinder.findById(R.id.welcomeViewPager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, dividers first; the root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new LockActivityWelcomeBinding((ConstraintLayout) rootView, firstDivider,
          secondDivider, thirdDivider, frameLayout, imageView, textView, actionButton, overlayView,
          viewPager);
    }
    // Example: if all three dividers and the frame are found but welcomeImageView is not, the
    // lookups after it are skipped and the message names welcomeImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
