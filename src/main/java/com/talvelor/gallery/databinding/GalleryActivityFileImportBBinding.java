/*
 * View binding for the file import screen layout, giving typed access to a frame, four images, a
 * fast-scroll list and two text views. inflate builds the tree without attaching it, optionally
 * adds it to a parent, and calls bind. bind finds each child by id in a fixed order and returns a
 * binding only when all of them exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.fastscroll.views.FastScrollRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryActivityFileImportBBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageViewFour;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  /**
   * The list view from the project's fast-scroll widget package, typed exactly so callers can use
   * its fast-scroll API without a cast.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order matches the order of the lookups in bind, which here also follows the declared
   * fields after rootView.
   */
  public GalleryActivityFileImportBBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageViewFour,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewThree,
      @NonNull AppCompatImageView imageViewTwo, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageViewFour = imageViewFour;
    this.imageViewOne = imageViewOne;
    this.imageViewThree = imageViewThree;
    this.imageViewTwo = imageViewTwo;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityFileImportBBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityFileImportBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params only; the root is
    // added explicitly below when requested, and a null parent then fails at addView.
    View root = inflater.inflate(2131493054, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityFileImportBBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks to the error path after this block, with id still set
    // to the view that failed.
    missingId: {
      id = 2131296677;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131296798;
      AppCompatImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131296881;
      AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = 2131296935;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131297304;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297727;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout with a different root type throws a
      // ClassCastException here.
      return new GalleryActivityFileImportBBinding((ConstraintLayout) rootView, frameLayout,
          imageViewFour, imageViewOne, imageViewThree, imageViewTwo, recyclerView, subtitleText,
          titleText);
    }
    // Converts the numeric id to its resource name so the message reports which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
