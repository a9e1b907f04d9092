/*
 * Binds the clean_empty_view layout, the empty-state block that the similar and debug activity
 * bindings wrap through bind from their empty_view child.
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

import com.talvelor.clean.R;

/**
 * Keeps the layout root, the background image and the no-data text view as final fields that the
 * constructor sets.
 */
public final class CleanEmptyViewBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final AppCompatTextView textTipNoData;

  public CleanEmptyViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imageBg,
      @NonNull final AppCompatTextView textTipNoData) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.textTipNoData = textTipNoData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanEmptyViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanEmptyViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.clean_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires four children, image_bg, image_center_tip_2, image_not_found and text_tip_no_data,
   * checked in that order, and stops at the first one that is missing.
   */
  @NonNull
  public static CleanEmptyViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.image_bg;
      final AppCompatImageView imageBg = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (imageBg == null) {
        break missingId;
      }
      id = R.id.image_center_tip_2;
      final AppCompatImageView imageCenterTip2 = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (imageCenterTip2 == null) {
        break missingId;
      }
      id = R.id.image_not_found;
      // The view under image_not_found is cast to AppCompatTextView, so the layout must declare a
      // view of that class, or a subclass of it, with this id, or the cast throws
      // ClassCastException.
      final AppCompatTextView textNotFound = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textNotFound == null) {
        break missingId;
      }
      id = R.id.text_tip_no_data;
      final AppCompatTextView textTipNoData = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textTipNoData == null) {
        break missingId;
      }
      return new CleanEmptyViewBinding((ConstraintLayout) rootView, imageBg, textTipNoData);
    }
    // Reached only through a break; id then names the view that the lookup did not return.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
