/*
 * Binds the clean_item_junk_apk layout: an app icon, a selection image and three text views for an
 * apk entry's name, size and source. inflate builds the layout and passes it to bind. bind looks
 * up the five children in order and constructs the binding only if every lookup returns a view.
 * The first missing one raises a NullPointerException with its resource name.
 */
package com.talvelor.clean.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.clean.R;

/**
 * Immutable holder of the views found by bind; getRoot returns the ConstraintLayout root.
 */
public final class CleanItemJunkApkBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so the view under image_app_icon in this layout must be that
   * class or a subclass.
   */
  @NonNull
  public final ShapeableImageView imageAppIcon;

  /**
   * Filled from the view with id image_seleted.
   */
  @NonNull
  public final AppCompatImageView imageSeleted;

  @NonNull
  public final AppCompatTextView textApkName;

  @NonNull
  public final AppCompatTextView textApkSize;

  @NonNull
  public final AppCompatTextView textApkSource;

  public CleanItemJunkApkBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShapeableImageView imageAppIcon,
      @NonNull final AppCompatImageView imageSeleted, @NonNull final AppCompatTextView textApkName,
      @NonNull final AppCompatTextView textApkSize,
      @NonNull final AppCompatTextView textApkSource) {
    this.rootView = rootView;
    this.imageAppIcon = imageAppIcon;
    this.imageSeleted = imageSeleted;
    this.textApkName = textApkName;
    this.textApkSize = textApkSize;
    this.textApkSource = textApkSource;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanItemJunkApkBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the root is added to it after inflation and
   * before binding.
   */
  @NonNull
  public static CleanItemJunkApkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind casts; attaching
    // to parent is done separately below.
    final View root = inflater.inflate(R.layout.clean_item_junk_apk, parent, false);
    // Adding here rather than through the inflater keeps root as the inflated item and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanItemJunkApkBinding bind(@NonNull final View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.image_app_icon;
      // A view of another class under this id throws ClassCastException here instead of being
      // reported as missing.
      final ShapeableImageView imageAppIcon = (ShapeableImageView) ViewFinder.findChildView(id, rootView);
      if (imageAppIcon == null) {
        break missingId;
      }
      id = R.id.image_seleted;
      final AppCompatImageView imageSeleted = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (imageSeleted == null) {
        break missingId;
      }
      id = R.id.text_apk_name;
      final AppCompatTextView textApkName = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textApkName == null) {
        break missingId;
      }
      id = R.id.text_apk_size;
      final AppCompatTextView textApkSize = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textApkSize == null) {
        break missingId;
      }
      id = R.id.text_apk_source;
      final AppCompatTextView textApkSource = (AppCompatTextView) ViewFinder.findChildView(id, rootView);
      if (textApkSource == null) {
        break missingId;
      }
      // Built only when every lookup above succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new CleanItemJunkApkBinding((ConstraintLayout) rootView, imageAppIcon, imageSeleted,
          textApkName, textApkSize, textApkSource);
    }
    // The resource name, such as one ending in id/text_apk_source, is appended to the message so
    // the missing view can be identified.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
