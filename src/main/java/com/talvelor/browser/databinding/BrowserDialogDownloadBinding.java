/*
 * Binds the download dialog layout: a content container, a list container, a header icon, a
 * recycler view, four text views and a divider, each kept as a final field. The inflate overloads
 * create the view tree and hand it to bind. bind checks the nine children one by one and builds
 * the binding only when all of them are found. The first absent id ends the lookup and is reported
 * by resource name in a NullPointerException.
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

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserDialogDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout listContainer;

  /**
   * Filled from the view with id header_icon.
   */
  @NonNull
  public final AppCompatImageView downloadStateIcon;

  /**
   * The list view, filled from the view with id download_list.
   */
  @NonNull
  public final NoAnimatorRecyclerView downloadState;

  @NonNull
  public final AppCompatTextView downloadInfo;

  @NonNull
  public final AppCompatTextView downloadSize;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Stores the views exactly as given. The views' non-null contract is kept by bind, which calls
   * this only after every lookup has succeeded.
   */
  public BrowserDialogDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout listContainer,
      @NonNull AppCompatImageView downloadStateIcon, @NonNull NoAnimatorRecyclerView downloadState,
      @NonNull AppCompatTextView downloadInfo, @NonNull AppCompatTextView downloadSize,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listContainer = listContainer;
    this.downloadStateIcon = downloadStateIcon;
    this.downloadState = downloadState;
    this.downloadInfo = downloadInfo;
    this.downloadSize = downloadSize;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; the view is attached by the addView
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.browser_dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserDialogDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The lookup order sets which id gets reported. For example, if download_size and divider are
    // both absent, the loop of checks stops at download_size and the error names that id.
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

      id = R.id.header_icon;
      AppCompatImageView downloadStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateIcon == null) {
        break missingId;
      }

      id = R.id.download_list;
      NoAnimatorRecyclerView downloadState = ViewBindings.findChildViewById(rootView, id);
      if (downloadState == null) {
        break missingId;
      }

      id = R.id.download_info;
      AppCompatTextView downloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (downloadInfo == null) {
        break missingId;
      }

      id = R.id.download_size;
      AppCompatTextView downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root view must be a FrameLayout for this cast to succeed; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new BrowserDialogDownloadBinding((FrameLayout) rootView, contentLayout,
          listContainer, downloadStateIcon, downloadState, downloadInfo, downloadSize,
          subtitleText, titleText, divider);
    }
    // Resolves the id that failed to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
