/*
 * Binds the clean_item_junk_app layout, which has a header row with an icon, an arrow image and
 * three text views, plus an ExpandableLayout and a nested RecyclerView for child rows. inflate
 * creates the layout and calls bind. bind resolves each child by id in a fixed order and
 * constructs the binding only when all eight are found. A missing child ends bind with a
 * NullPointerException that names the resource id.
 */
package com.talvelor.clean.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.clean.R;
import com.talvelor.clean.widget.expandableadapter.ExpandableLayout;

/**
 * Final fields are set once by the constructor; getRoot returns the outer ConstraintLayout.
 */
public final class CleanItemJunkAppBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the ExpandableLayout found under the id adapter.
   */
  @NonNull
  public final ExpandableLayout adapter;

  /**
   * Holds the RecyclerView under child_list, nested inside this item's own layout.
   */
  @NonNull
  public final RecyclerView childList;

  /**
   * Holds a second ConstraintLayout found by id inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ShapeableImageView imageAppIcon;

  /**
   * Filled from the view with id image_seleted.
   */
  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final TextView textAppName;

  /**
   * Filled from the view with id text_apk_name.
   */
  @NonNull
  public final TextView textAppSize;

  /**
   * Filled from the view with id text_apk_size.
   */
  @NonNull
  public final TextView textCount;

  /**
   * Assigns the arguments without checks; bind supplies only views it has already found.
   */
  public CleanItemJunkAppBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ExpandableLayout adapter, @NonNull final RecyclerView childList,
      @NonNull final ConstraintLayout constraintHeader,
      @NonNull final ShapeableImageView imageAppIcon, @NonNull final AppCompatImageView imageArrow,
      @NonNull final TextView textAppName, @NonNull final TextView textAppSize,
      @NonNull final TextView textCount) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.childList = childList;
    this.constraintHeader = constraintHeader;
    this.imageAppIcon = imageAppIcon;
    this.imageArrow = imageArrow;
    this.textAppName = textAppName;
    this.textAppSize = textAppSize;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanItemJunkAppBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is called on it
   * directly.
   */
  @NonNull
  public static CleanItemJunkAppBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item root that bind casts to
    // ConstraintLayout.
    final View root = inflater.inflate(R.layout.clean_item_junk_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanItemJunkAppBinding bind(@NonNull final View rootView) {
    // Assigned before each lookup, so after a break it is the id of the failed one.
    int id;
    // Breaking out of this block skips the constructor and goes straight to the exception.
    missingId: {
      id = R.id.adapter;
      final ExpandableLayout adapter = (ExpandableLayout) ViewFinder.findChildView(id, rootView);
      if (adapter == null) {
        break missingId;
      }
      id = R.id.child_list;
      final RecyclerView childList = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (childList == null) {
        break missingId;
      }
      id = R.id.constraint_header;
      final ConstraintLayout constraintHeader = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (constraintHeader == null) {
        break missingId;
      }
      id = R.id.image_app_icon;
      final ShapeableImageView imageAppIcon = (ShapeableImageView) ViewFinder.findChildView(id, rootView);
      if (imageAppIcon == null) {
        break missingId;
      }
      id = R.id.image_seleted;
      final AppCompatImageView imageArrow = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (imageArrow == null) {
        break missingId;
      }
      id = R.id.text_app_name;
      // Cast to TextView, so any TextView subclass under this id, including AppCompatTextView,
      // passes the cast.
      final TextView textAppName = (TextView) ViewFinder.findChildView(id, rootView);
      if (textAppName == null) {
        break missingId;
      }
      id = R.id.text_apk_name;
      final TextView textAppSize = (TextView) ViewFinder.findChildView(id, rootView);
      if (textAppSize == null) {
        break missingId;
      }
      id = R.id.text_apk_size;
      final TextView textCount = (TextView) ViewFinder.findChildView(id, rootView);
      if (textCount == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout only after all eight children were found.
      return new CleanItemJunkAppBinding((ConstraintLayout) rootView, adapter, childList,
          constraintHeader, imageAppIcon, imageArrow, textAppName, textAppSize, textCount);
    }
    // Converts the int id to its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
