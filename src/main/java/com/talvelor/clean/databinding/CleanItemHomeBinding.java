/*
 * Binds the clean_item_home layout: two icons, an animation view and two text views inside a
 * ConstraintLayout root. The inflate methods create the layout and delegate to bind. bind fetches
 * each child by id, returning a binding only when all five are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.talvelor.clean.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.clean.R;

/**
 * All fields are final and non-null once bind has returned; getRoot gives the root for
 * LayoutBinding.
 */
public final class CleanItemHomeBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageLeftIcon;

  /**
   * Filled from the view with id image_app_icon.
   */
  @NonNull
  public final AppCompatImageView imageRightIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView textSubtitle;

  /**
   * Filled from the view with id text_tip_no_data.
   */
  @NonNull
  public final AppCompatTextView textTitle;

  public CleanItemHomeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imageLeftIcon,
      @NonNull final AppCompatImageView imageRightIcon,
      @NonNull final LottieAnimationView lottieView, @NonNull final AppCompatTextView textSubtitle,
      @NonNull final AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imageLeftIcon = imageLeftIcon;
    this.imageRightIcon = imageRightIcon;
    this.lottieView = lottieView;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanItemHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item layout, optionally adds it to parent, and binds it; parent may be null only
   * when attachToParent is false.
   */
  @NonNull
  public static CleanItemHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the return value the item root, so bind receives the ConstraintLayout
    // and not the parent; parent only supplies layout params.
    final View root = inflater.inflate(R.layout.clean_item_home, parent, false);
    // Attaching by hand after inflating gives the same tree as attachToRoot true, while keeping
    // the root as the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanItemHomeBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up so the exception below can report it.
    int id;
    // Leaving this labeled block early marks a missing view; a complete pass returns from inside
    // it.
    missingId: {
      id = R.id.image_left_icon;
      final AppCompatImageView imageLeftIcon = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (imageLeftIcon == null) {
        break missingId;
      }
      id = R.id.image_app_icon;
      final AppCompatImageView imageRightIcon = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (imageRightIcon == null) {
        break missingId;
      }
      id = R.id.lottie_view;
      final LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildView(id, rootView);
      if (lottieView == null) {
        break missingId;
      }
      id = R.id.text_subtitle;
      final AppCompatTextView textSubtitle = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textSubtitle == null) {
        break missingId;
      }
      id = R.id.text_tip_no_data;
      final AppCompatTextView textTitle = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textTitle == null) {
        break missingId;
      }
      // The root cast to ConstraintLayout throws ClassCastException if the layout root has another
      // type.
      return new CleanItemHomeBinding((ConstraintLayout) rootView, imageLeftIcon, imageRightIcon,
          lottieView, textSubtitle, textTitle);
    }
    // The exception message is the fixed prefix followed by the full resource name of the missing
    // id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
