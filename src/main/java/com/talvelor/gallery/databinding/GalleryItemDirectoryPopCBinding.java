/*
 * Binds one row of the gallery_item_directory_pop_c layout: a ShapeableImageView cover, count and
 * name text views, and a selection indicator view. The row can be inflated fresh through inflate
 * or wrapped around an existing view with bind. bind resolves the four children in order. It
 * either returns a fully populated binding or throws a NullPointerException that names the first
 * missing id. getRoot returns the ConstraintLayout root.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import applock.lockapps.fingerprint.password.applocker.R;

import com.google.android.material.imageview.ShapeableImageView;

import views.ViewFinder;

import binding.ViewBindingBase;

public final class GalleryItemDirectoryPopCBinding implements ViewBindingBase {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View vSelected;

  public GalleryItemDirectoryPopCBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvName, @NonNull View vSelected) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemDirectoryPopCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemDirectoryPopCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated without attaching, and is added to the parent afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_item_directory_pop_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemDirectoryPopCBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block as soon as a lookup comes back null, which skips the constructor
    // and falls through to the error path.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewFinder.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewFinder.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_selected;
      View vSelected = ViewFinder.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // The root view must be the ConstraintLayout from the layout, or this cast throws.
      return new GalleryItemDirectoryPopCBinding((ConstraintLayout) rootView, ivCover, tvCount,
          tvName, vSelected);
    }
    // The message is built from id, which holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
