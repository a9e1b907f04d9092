/*
 * Inflates or wraps the lock_item_scan_c_category layout and keeps a FrameLayout, two image views,
 * a RecyclerView, three text views and two divider views under a ShapeConstraintLayout root. bind
 * walks eleven ids in order: barrier, frame_layout, category_image, second_big_image,
 * category_second_image, recycler_view, category_first_text, category_shape_text,
 * category_third_text, first_divider, second_divider. The first absent id ends the walk with a
 * NullPointerException naming it. A binding is built only when all eleven are present, so its
 * fields are never null.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemScanCCategoryBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;

  public final FrameLayout frameLayout;

  /**
   * Filled from the view with id category_image.
   */
  public final AppCompatImageView firstImage;

  /**
   * Filled from the view with id category_second_image.
   */
  public final AppCompatImageView secondImage;

  public final RecyclerView recyclerView;

  public final AppCompatTextView firstText;

  /**
   * Filled from category_shape_text.
   */
  public final ShapeTextView shapeText;

  /**
   * Filled from the view with id category_third_text.
   */
  public final AppCompatTextView secondText;

  /**
   * Typed as plain View, so any widget carrying first_divider is accepted with no cast to fail;
   * the same holds for secondDivider.
   */
  public final View firstDivider;

  public final View secondDivider;

  /**
   * Parameters follow the field order, root first; bind passes them in this order.
   */
  public LockItemScanCCategoryBinding(ShapeConstraintLayout rootView,
      FrameLayout frameLayout, AppCompatImageView firstImage,
      AppCompatImageView secondImage, RecyclerView recyclerView,
      AppCompatTextView firstText, ShapeTextView shapeText,
      AppCompatTextView secondText, View firstDivider,
      View secondDivider) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.shapeText = shapeText;
    this.secondText = secondText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockItemScanCCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemScanCCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the item root, so bind gets the right
    // view and the parent is joined only on request; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.lock_item_scan_c_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemScanCCategoryBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every failed lookup breaks out of this block, skipping the return below; id is set before
    // each lookup so that it names the view that was not found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.category_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.category_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_big_image;
      // A view with this id but of another class fails the cast with ClassCastException instead of
      // being reported as missing; the implicit casts on the other lookups behave the same way.
      AppCompatImageView secondBigImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.second_big_image);
      if (secondBigImage == null) {
        break missingId;
      }

      id = R.id.category_second_image;
      AppCompatImageView secondImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.category_second_image);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.category_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, R.id.category_first_text);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.category_shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, R.id.category_shape_text);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.category_third_text;
      AppCompatTextView secondText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.category_third_text);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, R.id.first_divider);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, R.id.second_divider);
      if (secondDivider == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast throws after all lookups have
      // passed.
      return new LockItemScanCCategoryBinding((ShapeConstraintLayout) rootView, frameLayout,
          firstImage, secondImage, recyclerView, firstText, shapeText, secondText, firstDivider,
          secondDivider);
    }
    // For example, with every view through recycler_view present and category_first_text absent,
    // id is R.id.category_first_text and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
