/*
 * Binds the browser_item_download_manual_dialog layout to a holder with its ConstraintLayout root,
 * one image and two text views. bind checks three ids in order and throws a NullPointerException
 * naming the first missing one. The inflate methods only create the tree and pass it on to bind.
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

import com.talvelor.browser.R;

public final class BrowserItemDownloadManualDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id imageIcon.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Filled from the view with id tvWebUrl.
   */
  @NonNull
  public final AppCompatTextView tvPosMsg;

  /**
   * Filled from the view with id tvText, not from an id named tvTitle.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  public BrowserItemDownloadManualDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView tvPosMsg,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvPosMsg = tvPosMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserItemDownloadManualDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserItemDownloadManualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. When attachToParent is true the root is added by hand, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.browser_item_download_manual_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserItemDownloadManualDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If imageIcon is found but tvWebUrl is not, id holds R.id.tvWebUrl at the break and the
    // message names it.
    missingId: {
      id = R.id.imageIcon;
      AppCompatImageView imageView = ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvWebUrl;
      AppCompatTextView tvPosMsg = ViewBindings.findChildViewById(id, rootView);
      if (tvPosMsg == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BrowserItemDownloadManualDialogBinding((ConstraintLayout) rootView, imageView,
          tvPosMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
