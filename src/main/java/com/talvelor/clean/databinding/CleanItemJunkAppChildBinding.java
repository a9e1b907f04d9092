/*
 * Binds the clean_item_junk_app_child layout: an icon, a selection image and two text views in a
 * ConstraintLayout. The inflate methods create the layout and hand it to bind. bind looks up the
 * four children in order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.talvelor.clean.R;

/**
 * Holds the root and four child views as final fields; getRoot exposes the root for LayoutBinding.
 */
public final class CleanItemJunkAppChildBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAppIcon;

  @NonNull
  public final AppCompatImageView imageSeleted;

  @NonNull
  public final AppCompatTextView textApkName;

  @NonNull
  public final AppCompatTextView textApkSize;

  /**
   * Stores the references as given; bind is the path in this class that guarantees they came from
   * the layout.
   */
  public CleanItemJunkAppChildBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imageAppIcon,
      @NonNull final AppCompatImageView imageSeleted, @NonNull final AppCompatTextView textApkName,
      @NonNull final AppCompatTextView textApkSize) {
    this.rootView = rootView;
    this.imageAppIcon = imageAppIcon;
    this.imageSeleted = imageSeleted;
    this.textApkName = textApkName;
    this.textApkSize = textApkSize;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanItemJunkAppChildBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the child-row layout, adds it to parent when asked, and binds it; a true flag needs a
   * non-null parent.
   */
  @NonNull
  public static CleanItemJunkAppChildBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs for its
    // ConstraintLayout cast.
    final View root = inflater.inflate(R.layout.clean_item_junk_app_child, parent, false);
    // Attaches manually so that root keeps referring to the inflated row rather than to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanItemJunkAppChildBinding bind(@NonNull final View rootView) {
    // Tracks the lookup in progress; the error path reads it after a break.
    int id;
    missingId: {
      id = R.id.image_app_icon;
      final AppCompatImageView imageAppIcon = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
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
      // Returned only when all four children were found; a root of another type throws
      // ClassCastException.
      return new CleanItemJunkAppChildBinding((ConstraintLayout) rootView, imageAppIcon,
          imageSeleted, textApkName, textApkSize);
    }
    // The missing id's full resource name is appended to the fixed message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
