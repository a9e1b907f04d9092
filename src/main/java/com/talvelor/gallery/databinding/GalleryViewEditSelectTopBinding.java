/*
 * Gives typed access to layout gallery_view_edit_select_top, a ConstraintLayout with two image
 * views and a title text. The inflate overloads hand the inflated root to bind, which checks
 * first_image, second_image and title_text in that order. It keeps all three in public fields, or
 * throws naming the first one absent.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.gallery.R;

public final class GalleryViewEditSelectTopBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public final AppCompatTextView titleText;

  public GalleryViewEditSelectTopBinding(ConstraintLayout rootView,
      AppCompatImageView firstImage, AppCompatImageView secondImage,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GalleryViewEditSelectTopBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static GalleryViewEditSelectTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater create fitting layout params; attaching waits for the
    // flag below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_view_edit_select_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryViewEditSelectTopBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.first_image;
      AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.c(R.id.first_image, rootView);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.c(R.id.second_image, rootView);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.c(R.id.title_text, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for a root of
      // another type.
      return new GalleryViewEditSelectTopBinding((ConstraintLayout) rootView, firstImage,
          secondImage, titleText);
    }
    // Example: if both images are present but title_text is null, id is R.id.title_text and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
