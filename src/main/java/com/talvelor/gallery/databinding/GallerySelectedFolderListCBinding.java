/*
 * Binds the gallery_selected_folder_list_c layout around a ConstraintLayout root. bind checks that
 * the placeholder, recycle_list and scroll_bar children are all present. Only the placeholder is
 * kept as a field, so the other two must be reached through the root view. As in the other
 * bindings, a missing child makes bind throw a NullPointerException that names its id.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import applock.lockapps.fingerprint.password.applocker.R;

import com.talvelor.bases.widge.RadiusRecyclerView;
import com.talvelor.gallery.fileimport.pop.CustomScrollBar;

import views.ViewFinder;

import binding.ViewBindingBase;

public final class GallerySelectedFolderListCBinding implements ViewBindingBase {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View placeholder;

  public GallerySelectedFolderListCBinding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GallerySelectedFolderListCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallerySelectedFolderListCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_selected_folder_list_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallerySelectedFolderListCBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewFinder.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The list is looked up only to confirm it exists; a layout without it fails to bind, even
      // though the binding does not keep it.
      id = R.id.recycle_list;
      RadiusRecyclerView recycleList = ViewFinder.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      // The scroll bar is checked the same way and is also not kept.
      id = R.id.scroll_bar;
      CustomScrollBar scrollBar = ViewFinder.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      // Only the root and the placeholder are passed on, and the root must be a ConstraintLayout
      // for the cast to succeed.
      return new GallerySelectedFolderListCBinding((ConstraintLayout) rootView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
