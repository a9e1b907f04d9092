/*
 * Inflates or wraps the lock_item_scan_recovery layout and keeps two image views, two text views
 * and a shape text view with the ConstraintLayout root. bind checks barrier, first_image,
 * recovery_image, title_view, recovery_shape_text and subtitle_view in that order. It throws at
 * the first absent one, so a returned binding has every field set.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemScanRecoveryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView firstImage;

  /**
   * Filled from recovery_image.
   */
  public final AppCompatImageView secondImage;

  /**
   * Filled from title_view.
   */
  public final AppCompatTextView firstText;

  /**
   * Filled from recovery_shape_text.
   */
  public final ShapeTextView shapeText;

  /**
   * Filled from subtitle_view.
   */
  public final AppCompatTextView secondText;

  /**
   * The root comes fifth and shapeText last, an order that differs from the fields; bind passes
   * arguments in exactly this order.
   */
  public LockItemScanRecoveryBinding(AppCompatImageView firstImage,
      AppCompatImageView secondImage, AppCompatTextView firstText,
      AppCompatTextView secondText, ConstraintLayout rootView, ShapeTextView shapeText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.shapeText = shapeText;
    this.secondText = secondText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockItemScanRecoveryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemScanRecoveryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not the parent, because attaching happens separately below; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.lock_item_scan_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemScanRecoveryBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that a break leaves it naming the missing view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.recovery_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.recovery_image);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, R.id.title_view);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.recovery_shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, R.id.recovery_shape_text);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
      if (secondText == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout throws ClassCastException here.
      return new LockItemScanRecoveryBinding(firstImage, secondImage, firstText, secondText,
          (ConstraintLayout) rootView, shapeText);
    }
    // For example, with barrier, first_image and recovery_image found but title_view absent, the
    // message names title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
