/*
 * Confirms the shape of layout gallery_view_home_empty and wraps its root. bind checks for
 * image_view, then text_view, and throws naming the first one absent. It stores neither, so the
 * binding exposes only the LinearLayout root, and the inflate overloads run the same check on a
 * newly inflated root.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.gallery.R;

public final class GalleryViewHomeEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public GalleryViewHomeEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GalleryViewHomeEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryViewHomeEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins it below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_view_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryViewHomeEmptyBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.c(R.id.image_view, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.c(R.id.text_view, rootView);
      if (textView == null) {
        break missingId;
      }

      // Reached only after both checks pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new GalleryViewHomeEmptyBinding((LinearLayout) rootView);
    }
    // Example: a missing image_view stops the checks at once, so text_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
