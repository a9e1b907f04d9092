/*
 * Binds the video play guide layout, checking that three indicator images and three text views
 * exist under a ConstraintLayout root, but keeping only the root. The inflate overloads create the
 * tree and end in bind. bind throws a NullPointerException that names the first absent view, so
 * any binding it returns proves that all six children are present. Callers that need a child must
 * find it through getRoot themselves.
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

public final class GalleryLayoutGuideVideoPlayBinding implements ViewBinding {
  public final ConstraintLayout root;

  public GalleryLayoutGuideVideoPlayBinding(ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryLayoutGuideVideoPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryLayoutGuideVideoPlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the call returns the layout's top view and not the parent; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.gallery_layout_guide_video_play, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryLayoutGuideVideoPlayBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw at the end of the method.
    missingId: {
      // The images are checked in the order ccb, rcb, lcb and then the texts in the same order; if
      // several views are missing, the message names only the first in that order.
      id = R.id.iv_indicator_ccb;
      AppCompatImageView ivIndicatorCcb = (AppCompatImageView) ViewBindings.findChildView(R.id.iv_indicator_ccb, rootView);
      if (ivIndicatorCcb == null) {
        break missingId;
      }

      id = R.id.iv_indicator_rcb;
      AppCompatImageView ivIndicatorRcb = (AppCompatImageView) ViewBindings.findChildView(R.id.iv_indicator_rcb, rootView);
      if (ivIndicatorRcb == null) {
        break missingId;
      }

      id = R.id.iv_indicator_lcb;
      AppCompatImageView ivIndicatorLcb = (AppCompatImageView) ViewBindings.findChildView(R.id.iv_indicator_lcb, rootView);
      if (ivIndicatorLcb == null) {
        break missingId;
      }

      id = R.id.tv_text_ccb;
      AppCompatTextView tvTextCcb = (AppCompatTextView) ViewBindings.findChildView(R.id.tv_text_ccb, rootView);
      if (tvTextCcb == null) {
        break missingId;
      }

      id = R.id.tv_text_rcb;
      AppCompatTextView tvTextRcb = (AppCompatTextView) ViewBindings.findChildView(R.id.tv_text_rcb, rootView);
      if (tvTextRcb == null) {
        break missingId;
      }

      id = R.id.tv_text_lcb;
      AppCompatTextView tvTextLcb = (AppCompatTextView) ViewBindings.findChildView(R.id.tv_text_lcb, rootView);
      if (tvTextLcb == null) {
        break missingId;
      }

      // The six views found above are not stored; only the cast root reaches the constructor, and
      // the cast fails with a ClassCastException if the top view is not a ConstraintLayout.
      return new GalleryLayoutGuideVideoPlayBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
