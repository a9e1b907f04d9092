/*
 * Confirms the shape of layout gallery_view_import_empty and wraps its root. It checks the same
 * ids, img and msg, as the gallery_view_empty binding, keeps neither child and exposes only the
 * LinearLayout root. inflate runs the check on a freshly inflated root.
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

public final class GalleryViewImportEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public GalleryViewImportEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GalleryViewImportEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryViewImportEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the flag below decides attaching; the parent still supplies the
    // root's layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gallery_view_import_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryViewImportEmptyBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = (AppCompatImageView) ViewBindings.c(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = (TextView) ViewBindings.c(R.id.msg, rootView);
      if (msg == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new GalleryViewImportEmptyBinding((LinearLayout) rootView);
    }
    // Example: with img null, id is still R.id.img and msg is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
