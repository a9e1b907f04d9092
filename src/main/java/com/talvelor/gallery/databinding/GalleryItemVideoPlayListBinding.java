/*
 * Wraps the video playlist row layout, a ConstraintLayout holding a play icon, a thumbnail and
 * four text views, so that callers read the children from final fields instead of searching the
 * view tree. Both inflate overloads build the view tree and then pass its top view to bind, and a
 * caller that already has an inflated row can call bind directly. bind either returns a binding
 * that holds all six children or throws a NullPointerException that names the first child it could
 * not find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.gallery.R;

public final class GalleryItemVideoPlayListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top view to be a ConstraintLayout,
   * or a ClassCastException is thrown.
   */
  public final ConstraintLayout root;

  public final AppCompatImageView playIcon;

  public final ShapeableImageView thumbnail;

  public final AppCompatTextView titleText;

  public final AppCompatTextView durationText;

  public final AppCompatTextView sizeText;

  public final AppCompatTextView dateText;

  public GalleryItemVideoPlayListBinding(ConstraintLayout rootView,
      AppCompatImageView playIcon, ShapeableImageView thumbnail,
      AppCompatTextView titleText, AppCompatTextView durationText,
      AppCompatTextView sizeText, AppCompatTextView dateText) {
    this.root = rootView;
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.durationText = durationText;
    this.sizeText = sizeText;
    this.dateText = dateText;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryItemVideoPlayListBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so use the
    // three-argument form when the row will sit inside a list or other ViewGroup.
    return inflate(inflater, null, false);
  }

  public static GalleryItemVideoPlayListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own top view, which bind
    // needs, rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.gallery_item_video_play_list, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryItemVideoPlayListBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw; the
    // return is the only other exit.
    missingId: {
      id = R.id.play_icon;
      AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildView(R.id.play_icon, rootView);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildView(R.id.thumbnail, rootView);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildView(R.id.title_text, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildView(R.id.duration_text, rootView);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.size_text;
      AppCompatTextView sizeText = (AppCompatTextView) ViewBindings.findChildView(R.id.size_text, rootView);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildView(R.id.date_text, rootView);
      if (dateText == null) {
        break missingId;
      }

      // Argument order must match the constructor; the four text views share one type, so swapping
      // two of them would compile yet bind the wrong views.
      return new GalleryItemVideoPlayListBinding((ConstraintLayout) rootView, playIcon, thumbnail,
          titleText, durationText, sizeText, dateText);
    }
    // Example: if title_text is absent, the loop stops there with id still set to R.id.title_text,
    // and the message ends with that id's resource name, even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
