/*
 * Binds the empty-search placeholder layout, a LinearLayout root holding an image and a text view.
 * bind requires both children, throws a NullPointerException naming the first missing one, and
 * keeps only the root, which is what callers receive from getRoot.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.gallery.R;

public final class GalleryRecycleEmptySearchBinding implements ViewBinding {
  public final LinearLayout root;

  public GalleryRecycleEmptySearchBinding(LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryRecycleEmptySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryRecycleEmptySearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the LinearLayout itself because attachToRoot is false; bind casts it.
    View root = inflater.inflate(R.layout.gallery_recycle_empty_search, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryRecycleEmptySearchBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = (AppCompatImageView) ViewBindings.findChildView(R.id.iv_empty, rootView);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // The cast is to plain TextView, so the layout may use any TextView subclass for this view.
      TextView tvEmpty = (TextView) ViewBindings.findChildView(R.id.tv_empty, rootView);
      if (tvEmpty == null) {
        break missingId;
      }

      // The image and the text are not stored; the cast throws a ClassCastException unless the top
      // view is a LinearLayout.
      return new GalleryRecycleEmptySearchBinding((LinearLayout) rootView);
    }
    // Names iv_empty if it is absent, otherwise tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
