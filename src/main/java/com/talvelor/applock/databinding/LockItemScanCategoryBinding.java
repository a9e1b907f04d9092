/*
 * Inflates or wraps the lock_item_scan_category layout and keeps eleven child views under a
 * ConstraintLayout root. These are a FrameLayout, two image views, a LinearLayout, a RecyclerView,
 * four text views and two divider views. bind checks frame_layout, category_image,
 * second_big_image, linear_layout, recycler_view, category_first_text, category_second_text,
 * category_shape_text, category_third_text, first_divider and second_divider in that order, and
 * stops at the first absent one with a NullPointerException naming it. Every id it checks ends up
 * in a field, so a returned binding holds eleven non-null child references.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.applock.R;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemScanCategoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  /**
   * Filled from category_image.
   */
  public final AppCompatImageView firstImage;

  /**
   * Filled from second_big_image.
   */
  public final AppCompatImageView secondImage;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  /**
   * Texts come from category_first_text, category_second_text and category_third_text, with
   * shapeText from category_shape_text.
   */
  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public final ShapeTextView shapeText;

  public final AppCompatTextView thirdText;

  /**
   * Plain View, so the divider may be any widget type; secondDivider is the same.
   */
  public final View firstDivider;

  public final View secondDivider;

  /**
   * Arguments match the field order with the root first; bind calls it that way.
   */
  public LockItemScanCategoryBinding(ConstraintLayout rootView,
      FrameLayout frameLayout, AppCompatImageView firstImage,
      AppCompatImageView secondImage, LinearLayout linearLayout,
      RecyclerView recyclerView, AppCompatTextView firstText,
      AppCompatTextView secondText, ShapeTextView shapeText,
      AppCompatTextView thirdText, View firstDivider,
      View secondDivider) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.shapeText = shapeText;
    this.thirdText = thirdText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockItemScanCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemScanCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching so the return value is the layout root given
    // to bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.lock_item_scan_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemScanCategoryBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break from any null check skips the return and reaches the error path with id still naming
    // the view just sought.
    missingId: {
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
      // A view of another class under this id throws ClassCastException here instead of counting
      // as missing.
      AppCompatImageView secondImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.second_big_image);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linear_layout);
      if (linearLayout == null) {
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

      id = R.id.category_second_text;
      AppCompatTextView secondText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.category_second_text);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.category_shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, R.id.category_shape_text);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.category_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, R.id.category_third_text);
      if (thirdText == null) {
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

      // The layout root must be a ConstraintLayout or this cast throws after all lookups passed.
      return new LockItemScanCategoryBinding((ConstraintLayout) rootView, frameLayout, firstImage,
          secondImage, linearLayout, recyclerView, firstText, secondText, shapeText, thirdText,
          firstDivider, secondDivider);
    }
    // For example, with frame_layout and category_image found but second_big_image absent, id is
    // R.id.second_big_image and the message carries that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
