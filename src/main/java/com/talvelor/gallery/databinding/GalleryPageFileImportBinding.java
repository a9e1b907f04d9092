/*
 * Binds the file import page, which has a FrameLayout root, a back button image and a
 * FastScrollRecyclerView list. bind requires both children and then keeps only the root, so
 * callers find the list and the button through getRoot. A missing child causes a
 * NullPointerException that names its id.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView;
import com.talvelor.gallery.R;

public final class GalleryPageFileImportBinding implements ViewBinding {
  public final FrameLayout root;

  public GalleryPageFileImportBinding(FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryPageFileImportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryPageFileImportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the page's FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.gallery_page_file_import, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryPageFileImportBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The back button is checked first, so it is reported whenever it is missing, regardless of
      // the list.
      id = R.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildView(R.id.btn_back, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rv_gallery_list_images;
      FastScrollRecyclerView rvGalleryListImages = (FastScrollRecyclerView) ViewBindings.findChildView(R.id.rv_gallery_list_images, rootView);
      if (rvGalleryListImages == null) {
        break missingId;
      }

      // Both children are only checked; the root cast throws a ClassCastException if the top view
      // is not a FrameLayout.
      return new GalleryPageFileImportBinding((FrameLayout) rootView);
    }
    // Names btn_back or rv_gallery_list_images, whichever lookup stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
