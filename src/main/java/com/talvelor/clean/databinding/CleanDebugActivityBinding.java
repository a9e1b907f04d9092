/*
 * Wraps the child views of the clean_debug_activity layout: a scan image, an animation view, a
 * list, several text views and two included sub-layouts. The inflate overloads create the root and
 * hand it to bind. bind checks each required id in a fixed order, including a Barrier and a
 * Guideline, and builds nested bindings for the empty-state and loading layouts. The constructor
 * runs only when nothing is missing. Otherwise the last id tried is turned into its resource name
 * and thrown in a NullPointerException.
 */
package com.talvelor.clean.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.RadiusRecyclerView;
import com.talvelor.clean.R;

/**
 * Each public field is final and is set once from the constructor arguments; getRoot exposes the
 * layout root for LayoutBinding.
 */
public final class CleanDebugActivityBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CleanEmptyViewBinding emptyView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Filled from the view with id image_front_image.
   */
  @NonNull
  public final AppCompatImageView imageScan;

  /**
   * Holds the binding built by CleanActivityCleanLoadingBinding.bind from the view with id
   * include_loading_view.
   */
  @NonNull
  public final CleanActivityCleanLoadingBinding includeLoadingView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RadiusRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textBytes;

  @NonNull
  public final AppCompatTextView textBytesSize;

  @NonNull
  public final AppCompatTextView textFileCount;

  @NonNull
  public final AppCompatTextView textFileCountSize;

  @NonNull
  public final AppCompatTextView textJunkName;

  @NonNull
  public final AppCompatTextView textJunkSize;

  @NonNull
  public final AppCompatTextView textScanning;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Copies each reference as given; bind calls it only after all of its lookups have returned
   * non-null views.
   */
  public CleanDebugActivityBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CleanEmptyViewBinding emptyView, @NonNull final FrameLayout frameContainer,
      @NonNull final AppCompatImageView imageScan,
      @NonNull final CleanActivityCleanLoadingBinding includeLoadingView,
      @NonNull final LottieAnimationView lottieView, @NonNull final RadiusRecyclerView recyclerView,
      @NonNull final AppCompatTextView textBytes, @NonNull final AppCompatTextView textBytesSize,
      @NonNull final AppCompatTextView textFileCount,
      @NonNull final AppCompatTextView textFileCountSize,
      @NonNull final AppCompatTextView textJunkName, @NonNull final AppCompatTextView textJunkSize,
      @NonNull final AppCompatTextView textScanning, @NonNull final AppCompatTextView tv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.frameContainer = frameContainer;
    this.imageScan = imageScan;
    this.includeLoadingView = includeLoadingView;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.textBytes = textBytes;
    this.textBytesSize = textBytesSize;
    this.textFileCount = textFileCount;
    this.textFileCountSize = textFileCountSize;
    this.textJunkName = textJunkName;
    this.textJunkSize = textJunkSize;
    this.textScanning = textScanning;
    this.tv = tv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanDebugActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanDebugActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the inflated layout itself rather than the
    // parent, which bind needs because it casts that view to ConstraintLayout.
    final View root = inflater.inflate(R.layout.clean_debug_activity, parent, false);
    // A true flag with a null parent makes this call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanDebugActivityBinding bind(@NonNull final View rootView) {
    // Always holds the id of the lookup in progress, so the error path can name it.
    int id;
    missingId: {
      // Checked first, so a layout that lacks the barrier is reported under this id before any
      // other.
      id = R.id.barrier;
      final Barrier barrier = (Barrier) ViewFinder.findChildView(id, rootView);
      if (barrier == null) {
        break missingId;
      }
      id = R.id.empty_view;
      final View emptyView = ViewFinder.findChildView(id, rootView);
      if (emptyView == null) {
        break missingId;
      }
      final CleanEmptyViewBinding binding_emptyView = CleanEmptyViewBinding.bind(emptyView);
      id = R.id.frame_container;
      final FrameLayout frameContainer = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (frameContainer == null) {
        break missingId;
      }
      // A missing guide_x_center guideline ends bind with the same exception as a missing child
      // view.
      id = R.id.guide_x_center;
      final Guideline guideXCenter = (Guideline) ViewFinder.findChildView(id, rootView);
      if (guideXCenter == null) {
        break missingId;
      }
      id = R.id.image_front_image;
      final AppCompatImageView imageScan = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (imageScan == null) {
        break missingId;
      }
      id = R.id.include_loading_view;
      final View includeLoadingView = ViewFinder.findChildView(id, rootView);
      if (includeLoadingView == null) {
        break missingId;
      }
      // A view missing inside the loading layout makes CleanActivityCleanLoadingBinding.bind fail
      // here, before lottie_view and the later ids are checked.
      final CleanActivityCleanLoadingBinding binding_includeLoadingView = CleanActivityCleanLoadingBinding.bind(includeLoadingView);
      id = R.id.lottie_view;
      final LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildView(id, rootView);
      if (lottieView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      final RadiusRecyclerView recyclerView = (RadiusRecyclerView) ViewFinder.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.text_bytes;
      final AppCompatTextView textBytes = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textBytes == null) {
        break missingId;
      }
      id = R.id.text_bytes_size;
      final AppCompatTextView textBytesSize = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textBytesSize == null) {
        break missingId;
      }
      id = R.id.text_file_count;
      final AppCompatTextView textFileCount = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textFileCount == null) {
        break missingId;
      }
      id = R.id.text_file_count_size;
      final AppCompatTextView textFileCountSize = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textFileCountSize == null) {
        break missingId;
      }
      id = R.id.text_junk_name;
      final AppCompatTextView textJunkName = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textJunkName == null) {
        break missingId;
      }
      id = R.id.text_junk_size;
      final AppCompatTextView textJunkSize = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textJunkSize == null) {
        break missingId;
      }
      id = R.id.text_scanning;
      final AppCompatTextView textScanning = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textScanning == null) {
        break missingId;
      }
      id = R.id.tv;
      final AppCompatTextView tv = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (tv == null) {
        break missingId;
      }
      // The cast of the root happens after all the lookups, so a wrongly typed root raises
      // ClassCastException rather than the missing-id exception.
      return new CleanDebugActivityBinding((ConstraintLayout) rootView, binding_emptyView,
          frameContainer, imageScan, binding_includeLoadingView, lottieView, recyclerView,
          textBytes, textBytesSize, textFileCount, textFileCountSize, textJunkName, textJunkSize,
          textScanning, tv);
    }
    // getResourceName gives the full name of the failing id, for example one ending in id/tv when
    // the last lookup fails.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
