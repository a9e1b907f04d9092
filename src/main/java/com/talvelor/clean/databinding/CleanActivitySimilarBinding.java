/*
 * Wraps the child views of the clean_activity_similar layout in one object of final fields, so
 * callers reach each view without their own lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order, wraps the two
 * included sub-layouts in their own binding classes, and calls the constructor only after every
 * lookup has succeeded. The first id that cannot be found ends bind with a NullPointerException
 * naming that id, so bind never returns a partly filled binding.
 */
package com.talvelor.clean.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.clean.R;

/**
 * Meets LayoutBinding by exposing the inflated root through getRoot; every field is assigned once
 * in the constructor and cannot change afterwards.
 */
public final class CleanActivitySimilarBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding for the included empty-state layout, which CleanEmptyViewBinding.bind builds
   * from the view with id empty_view.
   */
  @NonNull
  public final CleanEmptyViewBinding emptyView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final AppCompatImageView imageFrontImage;

  @NonNull
  public final AppCompatImageView imageTitleBg;

  @NonNull
  public final View lineDecoration;

  @NonNull
  public final LinearLayout linearTopContainer;

  /**
   * Holds the binding for the included loading layout, built from the view with id loading_view.
   */
  @NonNull
  public final CleanActivityCleanLoadingBinding loadingView;

  @NonNull
  public final NoAnimatorRecyclerView recyclerViewContent;

  @NonNull
  public final SwitchCompat switchOption;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTitleTag;

  /**
   * Holds the text view that bind finds under the id text_tip_no_data.
   */
  @NonNull
  public final AppCompatTextView textholderTopRightButton;

  /**
   * Stores the given references without checking them; bind is the path in this class that ensures
   * each argument is a view found in the layout.
   */
  public CleanActivitySimilarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CleanEmptyViewBinding emptyView, @NonNull final FrameLayout frameContainer,
      @NonNull final FrameLayout frameOverlay, @NonNull final AppCompatImageView imageFrontImage,
      @NonNull final AppCompatImageView imageTitleBg, @NonNull final View lineDecoration,
      @NonNull final LinearLayout linearTopContainer,
      @NonNull final CleanActivityCleanLoadingBinding loadingView,
      @NonNull final NoAnimatorRecyclerView recyclerViewContent,
      @NonNull final SwitchCompat switchOption, @NonNull final AppCompatTextView textTitle,
      @NonNull final AppCompatTextView textTitleTag,
      @NonNull final AppCompatTextView textholderTopRightButton) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.frameContainer = frameContainer;
    this.frameOverlay = frameOverlay;
    this.imageFrontImage = imageFrontImage;
    this.imageTitleBg = imageTitleBg;
    this.lineDecoration = lineDecoration;
    this.linearTopContainer = linearTopContainer;
    this.loadingView = loadingView;
    this.recyclerViewContent = recyclerViewContent;
    this.switchOption = switchOption;
    this.textTitle = textTitle;
    this.textTitleTag = textTitleTag;
    this.textholderTopRightButton = textholderTopRightButton;
  }

  /**
   * Returns the same object as the rootView field, the ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static CleanActivitySimilarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanActivitySimilarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the inflated root; passing the parent still lets the inflater
    // build matching layout params.
    final View root = inflater.inflate(R.layout.clean_activity_similar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanActivitySimilarBinding bind(@NonNull final View rootView) {
    // Set before each lookup, so after a break it still holds the id whose view was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below; only a
    // full pass reaches the return inside it.
    missingId: {
      id = R.id.empty_view;
      final View emptyView = ViewFinder.findChildView(id, rootView);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the included layout here means that a view missing inside it fails in
      // CleanEmptyViewBinding.bind before the remaining ids of this layout are checked.
      final CleanEmptyViewBinding binding_emptyView = CleanEmptyViewBinding.bind(emptyView);
      id = R.id.frame_container;
      final FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.frame_overlay;
      final FrameLayout frameOverlay = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (frameOverlay == null) {
        break missingId;
      }
      id = R.id.image_front_image;
      final AppCompatImageView imageFrontImage = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (imageFrontImage == null) {
        break missingId;
      }
      id = R.id.image_title_bg;
      final AppCompatImageView imageTitleBg = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (imageTitleBg == null) {
        break missingId;
      }
      id = R.id.line_decoration;
      final View lineDecoration = ViewFinder.findChildView(id, rootView);
      if (lineDecoration == null) {
        break missingId;
      }
      id = R.id.linear_top_container;
      final LinearLayout linearTopContainer = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (linearTopContainer == null) {
        break missingId;
      }
      id = R.id.loading_view;
      final View loadingView = ViewFinder.findChildView(id, rootView);
      if (loadingView == null) {
        break missingId;
      }
      final CleanActivityCleanLoadingBinding binding_loadingView = CleanActivityCleanLoadingBinding.bind(loadingView);
      id = R.id.recyclerView_content;
      final NoAnimatorRecyclerView recyclerViewContent = (NoAnimatorRecyclerView) ViewFinder.findChildView(id, rootView);
      if (recyclerViewContent == null) {
        break missingId;
      }
      id = R.id.switch_option;
      final SwitchCompat switchOption = (SwitchCompat) ViewFinder.findChildView(id, rootView);
      if (switchOption == null) {
        break missingId;
      }
      id = R.id.text_title;
      final AppCompatTextView textTitle = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.text_title_tag;
      final AppCompatTextView textTitleTag = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textTitleTag == null) {
        break missingId;
      }
      id = R.id.text_tip_no_data;
      final AppCompatTextView textholderTopRightButton = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textholderTopRightButton == null) {
        break missingId;
      }
      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all the child lookups have passed.
      return new CleanActivitySimilarBinding((ConstraintLayout) rootView, binding_emptyView,
          frameContainer, frameOverlay, imageFrontImage, imageTitleBg, lineDecoration,
          linearTopContainer, binding_loadingView, recyclerViewContent, switchOption, textTitle,
          textTitleTag, textholderTopRightButton);
    }
    // Resources.getResourceName turns the int id into its package:type/entry name; for example, a
    // missing frame_overlay gives a name ending in id/frame_overlay, which makes the message
    // readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
