/*
 * Binds a video download row with a ConstraintLayout root, one shapeable image, three image views,
 * a shape text view, an ellipsizing title and a plain text view. inflate builds the tree from one
 * layout resource and passes the root to bind. bind finds the seven required children by ID in
 * sequence. It builds the holder only when all seven are present, and otherwise throws naming the
 * first one missing.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.widge.MiddleEllipsisTextView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and non-null when the holder comes from bind, so callers can set images and
 * text without null checks.
 */
public final class BrowserItemDownloadVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final MiddleEllipsisTextView titleText;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Takes the views in the same order bind finds them. No argument is checked here.
   */
  public BrowserItemDownloadVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeImage, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull ShapeTextView shapeText, @NonNull MiddleEllipsisTextView titleText,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.shapeImage = shapeImage;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.shapeText = shapeText;
    this.titleText = titleText;
    this.textView = textView;
  }

  /**
   * Gives back the root that every field was found under. It is the view to place in a list or
   * container.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserItemDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserItemDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent. The flag below then decides whether it is actually added.
    View root = inflater.inflate(2131492979, parent, false);
    // addView is called on parent here, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserItemDownloadVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into one jump to the shared error path below.
    missingId: {
      // Updating id before each lookup is what lets the error path report the exact view that was
      // absent. The first null in this order is the one named.
      id = 2131296812;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, 2131296812);
      if (shapeImage == null) {
        break missingId;
      }

      id = 2131296833;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, 2131296833);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296906;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, 2131296906);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296916;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, 2131296916);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297688;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, 2131297688);
      if (shapeText == null) {
        break missingId;
      }

      id = 2131297750;
      MiddleEllipsisTextView titleText = ViewBindings.findChildViewById(rootView, 2131297750);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297800;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, 2131297800);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new BrowserItemDownloadVideoBinding((ConstraintLayout) rootView, shapeImage,
          imageView1, imageView2, imageView3, shapeText, titleText, textView);
    }
    // The ID that failed is converted to its resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at once here keeps a half-filled binding from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
