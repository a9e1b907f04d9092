/*
 * Binds a tab item layout, a FrameLayout root that must contain a tab name text view. bind checks
 * for that view, throws a NullPointerException naming it if it is absent, and otherwise keeps only
 * the root.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.gallery.R;

public final class GalleryTabViewImportBinding implements ViewBinding {
  public final FrameLayout root;

  public GalleryTabViewImportBinding(FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryTabViewImportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryTabViewImportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the tab's FrameLayout, which bind casts.
    View root = inflater.inflate(R.layout.gallery_tab_view_import, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryTabViewImportBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_tab_name;
      // The tab name view is the only child checked.
      AppCompatTextView tvTabName = (AppCompatTextView) ViewBindings.findChildView(R.id.tv_tab_name, rootView);
      if (tvTabName == null) {
        break missingId;
      }

      // The text view is not stored; reach it through getRoot.
      return new GalleryTabViewImportBinding((FrameLayout) rootView);
    }
    // Only tv_tab_name can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
