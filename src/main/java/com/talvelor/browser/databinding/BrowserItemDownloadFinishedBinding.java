/*
 * Holds typed references for one row of the browser_item_download_finished layout, whose root is a
 * ConstraintLayout. The row has an icon, three action images, a divider, an open button and two
 * text views. bind resolves eight ids in a fixed order and throws a NullPointerException naming
 * the first missing one, so a holder from bind has every field set. Both inflate methods only
 * create the tree and delegate to bind.
 */
package com.talvelor.browser.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.bases.widge.MiddleEllipsisTextView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.browser.R;

public final class BrowserItemDownloadFinishedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ShapeableImageView from the material library, so shape and corner styling set in the layout
   * apply to this icon.
   */
  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final AppCompatImageView imgAddReadList;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgOpenWith;

  /**
   * Held as a plain View, so only generic View calls such as visibility changes apply to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ShapeTextView tvOpen;

  /**
   * Filled from the view with id tvName, not tvTitle. It is a MiddleEllipsisTextView, so long
   * names are shortened in the middle rather than at the end.
   */
  @NonNull
  public final MiddleEllipsisTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWebUrl;

  /**
   * Only stores the arguments. Four share the AppCompatImageView or View types, so their order
   * must match the call in bind.
   */
  public BrowserItemDownloadFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconView,
      @NonNull AppCompatImageView imgAddReadList, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgOpenWith, @NonNull View line,
      @NonNull ShapeTextView tvOpen, @NonNull MiddleEllipsisTextView tvTitle,
      @NonNull AppCompatTextView tvWebUrl) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imgAddReadList = imgAddReadList;
    this.imgClose = imgClose;
    this.imgOpenWith = imgOpenWith;
    this.line = line;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.tvWebUrl = tvWebUrl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserItemDownloadFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserItemDownloadFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.browser_item_download_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserItemDownloadFinishedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If iconView, imgAddReadList and imgClose resolve but imgOpenWith is missing, id is
    // R.id.imgOpenWith at the break and that name is reported.
    missingId: {
      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.imgAddReadList;
      AppCompatImageView imgAddReadList =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imgAddReadList == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgOpenWith;
      AppCompatImageView imgOpenWith =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imgOpenWith == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      ShapeTextView tvOpen = ViewBindings.findChildViewById(id, rootView);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvName;
      MiddleEllipsisTextView tvTitle =
          (MiddleEllipsisTextView) ViewBindings.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWebUrl;
      AppCompatTextView tvWebUrl = ViewBindings.findChildViewById(id, rootView);
      if (tvWebUrl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new BrowserItemDownloadFinishedBinding((ConstraintLayout) rootView, iconView,
          imgAddReadList, imgClose, imgOpenWith, line, tvOpen, tvTitle, tvWebUrl);
    }
    // Looks up the resource name of the last id tried so the exception states which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
