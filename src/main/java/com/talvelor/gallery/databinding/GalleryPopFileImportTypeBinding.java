/*
 * Binds the gallery_pop_file_import_type layout, a FrameLayout holding three text options for all,
 * photo and video. inflate creates the view tree and hands it to bind. bind also works on a view
 * tree that already exists. All three options are required, and the first missing one makes bind
 * throw a NullPointerException with that id's resource name.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import applock.lockapps.fingerprint.password.applocker.R;

import views.ViewFinder;

import binding.ViewBindingBase;

public final class GalleryPopFileImportTypeBinding implements ViewBindingBase {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvPhoto;

  @NonNull
  public final AppCompatTextView tvVideo;

  public GalleryPopFileImportTypeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvPhoto,
      @NonNull AppCompatTextView tvVideo) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvPhoto = tvPhoto;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPopFileImportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPopFileImportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params; attaching, when requested, is
    // done by addView just below.
    View root = inflater.inflate(R.layout.gallery_pop_file_import_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPopFileImportTypeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run tv_all, then tv_photo, then tv_video, and only the first miss is reported.
    missingId: {
      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewFinder.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      AppCompatTextView tvPhoto = ViewFinder.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_video;
      AppCompatTextView tvVideo = ViewFinder.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the root of the layout.
      return new GalleryPopFileImportTypeBinding((FrameLayout) rootView, tvAll, tvPhoto, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
