/*
 * Binds the manual video dialog layout: containers, a cover image with a play icon, a header icon,
 * a video list, several text views, a select button and a divider, each kept as a typed final
 * field. The inflate overloads build the tree and delegate to bind. bind resolves the thirteen
 * children in a fixed order and constructs the binding only when all of them are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.widge.MiddleEllipsisTextView;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserDialogManualVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Typed as the Material ShapeableImageView, so shape and corner styling can be changed through
   * this field without a cast.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatImageView playIcon;

  /**
   * Filled from the view with id header_icon, the same id the download dialog binds for its icon.
   */
  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final NoAnimatorRecyclerView videoList;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ShapeTextView selectButton;

  /**
   * Uses MiddleEllipsisTextView from the project's widget package instead of a plain text view.
   */
  @NonNull
  public final MiddleEllipsisTextView videoName;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView timeHint;

  /**
   * Typed only as View, so callers have just the base View API on it.
   */
  @NonNull
  public final View divider;

  public BrowserDialogManualVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout listContainer,
      @NonNull AppCompatImageView closeIcon, @NonNull ShapeableImageView coverImage,
      @NonNull AppCompatImageView playIcon, @NonNull AppCompatImageView titleIcon,
      @NonNull NoAnimatorRecyclerView videoList, @NonNull AppCompatTextView subtitleText,
      @NonNull ShapeTextView selectButton, @NonNull MiddleEllipsisTextView videoName,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView timeHint,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listContainer = listContainer;
    this.closeIcon = closeIcon;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.titleIcon = titleIcon;
    this.videoList = videoList;
    this.subtitleText = subtitleText;
    this.selectButton = selectButton;
    this.videoName = videoName;
    this.titleText = titleText;
    this.timeHint = timeHint;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogManualVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogManualVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout parameters for that
    // parent. A true attachToParent requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.browser_dialog_manual_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogManualVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each lookup either yields a view or breaks out. With several ids absent, the earliest in
    // this order is reported; for example, missing play_icon and time_hint yields an error for
    // play_icon.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.header_icon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.video_list;
      NoAnimatorRecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.select_button;
      ShapeTextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.video_name;
      MiddleEllipsisTextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.time_hint;
      AppCompatTextView timeHint = ViewBindings.findChildViewById(rootView, id);
      if (timeHint == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The arguments are passed in the constructor's declared order. The root must be a
      // FrameLayout, or the cast throws ClassCastException.
      return new BrowserDialogManualVideoBinding((FrameLayout) rootView, contentLayout,
          listContainer, closeIcon, coverImage, playIcon, titleIcon, videoList, subtitleText,
          selectButton, videoName, titleText, timeHint, divider);
    }
    // The id of the failed lookup is turned into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
