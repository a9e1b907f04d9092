/*
 * Binds the video screenshot layout, a FrameLayout root that must contain a ShapeFrameLayout card
 * and a ShapeableImageView preview. bind checks both children but keeps only the root, so callers
 * reach the preview through getRoot. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first missing child.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.widge.shape.ShapeFrameLayout;
import com.talvelor.gallery.R;

public final class GalleryLayoutVideoScreenshotBinding implements ViewBinding {
  public final FrameLayout root;

  public GalleryLayoutVideoScreenshotBinding(FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryLayoutVideoScreenshotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryLayoutVideoScreenshotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.gallery_layout_video_screenshot, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryLayoutVideoScreenshotBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The card is checked before the preview, so if both are missing the card's id is the one
      // reported.
      id = R.id.cardview_screenshot;
      ShapeFrameLayout cardviewScreenshot = (ShapeFrameLayout) ViewBindings.findChildView(R.id.cardview_screenshot, rootView);
      if (cardviewScreenshot == null) {
        break missingId;
      }

      id = R.id.screenshot_preview;
      ShapeableImageView screenshotPreview = (ShapeableImageView) ViewBindings.findChildView(R.id.screenshot_preview, rootView);
      if (screenshotPreview == null) {
        break missingId;
      }

      // Neither child is stored; the cast requires a FrameLayout top view or throws a
      // ClassCastException.
      return new GalleryLayoutVideoScreenshotBinding((FrameLayout) rootView);
    }
    // id holds either cardview_screenshot or screenshot_preview at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
