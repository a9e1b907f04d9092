/*
 * Binds a folder list layout whose FrameLayout root holds a RecyclerView and a CustomScrollBar.
 * bind exposes the root twice, as root and as container, along with the two children it looks up.
 * It either returns all four references or throws a NullPointerException naming the first child it
 * could not find.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.gallery.R;
import com.talvelor.gallery.fileimport.pop.CustomScrollBar;

public final class GallerySelectedFolderListBBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * Same object as root; bind passes the top view for both.
   */
  public final FrameLayout container;

  public final RecyclerView recyclerView;

  public final CustomScrollBar scrollBar;

  public GallerySelectedFolderListBBinding(FrameLayout rootView,
      FrameLayout container, RecyclerView recyclerView,
      CustomScrollBar scrollBar) {
    this.root = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.scrollBar = scrollBar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GallerySelectedFolderListBBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GallerySelectedFolderListBBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the FrameLayout itself.
    View root = inflater.inflate(R.layout.gallery_selected_folder_list_b, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GallerySelectedFolderListBBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException before the checks.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recyclerView;
      // The list is checked before the scroll bar; a missing list is reported even if the scroll
      // bar is also absent.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollBar;
      CustomScrollBar scrollBar = (CustomScrollBar) ViewBindings.findChildView(R.id.scrollBar, rootView);
      if (scrollBar == null) {
        break missingId;
      }

      // rootView and container are the same view, so the root is passed twice.
      return new GallerySelectedFolderListBBinding((FrameLayout) rootView, container, recyclerView,
          scrollBar);
    }
    // Names recyclerView or scrollBar, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
