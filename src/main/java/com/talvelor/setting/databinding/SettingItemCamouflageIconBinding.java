/*
 * Wraps the inflated camouflage-icon row so callers reach its two image views through typed final
 * fields instead of repeated id lookups. Both inflate methods build the view tree from the layout
 * and pass its root to bind. bind looks up both children and throws if either is absent, and only
 * then runs the constructor.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.setting.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingItemCamouflageIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final AppCompatImageView secondaryImage;

  public SettingItemCamouflageIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconImage, @NonNull AppCompatImageView secondaryImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.secondaryImage = secondaryImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemCamouflageIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemCamouflageIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root with the parent's
    // layout params, while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.setting_item_camouflage_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemCamouflageIconBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds that view's id. For example, if first_image is found but secondary_image is not, the
    // exception names secondary_image.
    missingId: {
      id = R.id.first_image;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      AppCompatImageView secondaryImage = ViewBindings.findChildViewById(rootView, R.id.secondary_image);
      if (secondaryImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SettingItemCamouflageIconBinding((ConstraintLayout) rootView, iconImage,
          secondaryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
