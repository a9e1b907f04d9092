/*
 * Confirms the shape of layout gallery_view_vault_create_guide and wraps its ConstraintLayout
 * root. bind checks four children in order (bottom_arr, bottom_logo, top_logo, tv_vault) and
 * throws for the first one absent. None is stored, so callers reach them only through getRoot, and
 * the inflate overloads run the same check on a fresh root.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.gallery.R;

public final class GalleryViewVaultCreateGuideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public GalleryViewVaultCreateGuideBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GalleryViewVaultCreateGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryViewVaultCreateGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the flag below decides attaching; the parent still supplies layout
    // params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gallery_view_vault_create_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryViewVaultCreateGuideBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is set before each lookup so that any break leaves it naming the child that gave null.
      id = R.id.bottom_arr;
      AppCompatImageView bottomArr = (AppCompatImageView) ViewBindings.c(R.id.bottom_arr, rootView);
      if (bottomArr == null) {
        break missingId;
      }

      id = R.id.bottom_logo;
      AppCompatImageView bottomLogo = (AppCompatImageView) ViewBindings.c(R.id.bottom_logo, rootView);
      if (bottomLogo == null) {
        break missingId;
      }

      id = R.id.top_logo;
      AppCompatImageView topLogo = (AppCompatImageView) ViewBindings.c(R.id.top_logo, rootView);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.tv_vault;
      AppCompatTextView tvVault = (AppCompatTextView) ViewBindings.c(R.id.tv_vault, rootView);
      if (tvVault == null) {
        break missingId;
      }

      // Reached only when all four checks pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new GalleryViewVaultCreateGuideBinding((ConstraintLayout) rootView);
    }
    // Example: if top_logo is missing, tv_vault is never looked up and the message names top_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
