/*
 * Inflates or wraps the lock_item_scan_app layout and keeps the two image views, two text views
 * and the shape text view with the ConstraintLayout root. bind checks six ids in a fixed order:
 * barrier, first_image, second_image, first_text, title_view, shape_text. The first absent id
 * stops it with a NullPointerException, so a binding exists only when every one was found.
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

public final class LockItemScanAppBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final AppCompatTextView firstText;

  /**
   * Filled from the view with id title_view.
   */
  public final AppCompatTextView secondText;

  public final ShapeTextView shapeText;

  /**
   * Arguments run image, image, text, text, then the root fifth and shapeText last, which differs
   * from the field order; bind passes them in exactly this order.
   */
  public LockItemScanAppBinding(AppCompatImageView firstImage,
      AppCompatImageView secondImage, AppCompatTextView firstText,
      AppCompatTextView secondText, ConstraintLayout rootView, ShapeTextView shapeText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.shapeText = shapeText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockItemScanAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemScanAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching returns the layout root itself, which is what
    // bind needs; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.lock_item_scan_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemScanAppBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // return; id always holds the id set just before the failing lookup.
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

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.second_image);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, R.id.first_text);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, R.id.title_view);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, R.id.shape_text);
      if (shapeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout whose root is another type passes every
      // lookup and then fails here with ClassCastException.
      return new LockItemScanAppBinding(firstImage, secondImage, firstText, secondText,
          (ConstraintLayout) rootView, shapeText);
    }
    // For example, with barrier and first_image present but second_image absent, id is
    // R.id.second_image and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
