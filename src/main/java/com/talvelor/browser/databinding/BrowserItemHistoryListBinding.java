/*
 * Binds a history list row with a ConstraintLayout root, two image views, a shapeable image and
 * two text views. inflate creates the layout and hands its root to bind. bind finds the five
 * required children in order. If every one is present it builds the holder; otherwise it throws
 * naming the first ID that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holder for one history row. Its five child references are final and non-null when it comes from
 * bind.
 */
public final class BrowserItemHistoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Stores the views in the order bind passes them and checks none of them.
   */
  public BrowserItemHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull ShapeableImageView shapeImage, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.shapeImage = shapeImage;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  /**
   * Returns the root under which all five children were found.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout parameters are left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters here. It is attached below only when the
    // flag is true, which then requires a non-null parent.
    View root = inflater.inflate(2131492980, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserItemHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the error path. The last value written to id names the
    // missing view.
    missingId: {
      // The check order decides which ID is reported: if both image views were missing, this first
      // one is named.
      id = 2131296877;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, 2131296877);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296918;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, 2131296918);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296950;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, 2131296950);
      if (shapeImage == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, 2131297828);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297857;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, 2131297857);
      if (textView2 == null) {
        break missingId;
      }

      // All five lookups succeeded. The root must also be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new BrowserItemHistoryListBinding((ConstraintLayout) rootView, imageView1, imageView2,
          shapeImage, textView1, textView2);
    }
    // The numeric ID is turned into a resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
