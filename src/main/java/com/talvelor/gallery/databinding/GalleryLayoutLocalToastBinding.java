/*
 * Binds the local toast layout, whose top view must be a ToastNoticeViewComponent with an
 * ivContent text view beneath it. bind checks for that child and keeps only the root, and a
 * missing child produces a NullPointerException that names its id.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.gallery.R;
import com.talvelor.gallery.view.ToastNoticeViewComponent;

public final class GalleryLayoutLocalToastBinding implements ViewBinding {
  public final ToastNoticeViewComponent root;

  public GalleryLayoutLocalToastBinding(ToastNoticeViewComponent rootView) {
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryLayoutLocalToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryLayoutLocalToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the toast root itself, which bind casts.
    View root = inflater.inflate(R.layout.gallery_layout_local_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryLayoutLocalToastBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with a
      // ClassCastException before the missing-view check can run.
      ToastNoticeViewComponent component = (ToastNoticeViewComponent) rootView;

      id = R.id.ivContent;
      AppCompatTextView ivContent = (AppCompatTextView) ViewBindings.findChildView(R.id.ivContent, rootView);
      if (ivContent == null) {
        break missingId;
      }

      // The text view is only checked and is not passed on.
      return new GalleryLayoutLocalToastBinding(component);
    }
    // Only ivContent can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
