/*
 * Binds the list footer layout: bind requires a loading text view under a ConstraintLayout root
 * and then keeps only the root. Both inflate overloads end in bind, so every path checks for that
 * view.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.gallery.R;

public final class GalleryLayoutListFooterBinding implements ViewBinding {
  public final ConstraintLayout root;

  public GalleryLayoutListFooterBinding(ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryLayoutListFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryLayoutListFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the footer's own top view; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.gallery_layout_list_footer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryLayoutListFooterBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_list_loading;
      AppCompatTextView tvListLoading = (AppCompatTextView) ViewBindings.findChildView(R.id.tv_list_loading, rootView);
      if (tvListLoading == null) {
        break missingId;
      }

      // tv_list_loading is only checked; callers reach it through getRoot.
      return new GalleryLayoutListFooterBinding((ConstraintLayout) rootView);
    }
    // Reached only when tv_list_loading is absent, the single id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
