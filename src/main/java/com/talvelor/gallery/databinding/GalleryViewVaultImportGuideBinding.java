/*
 * Confirms the shape of layout gallery_view_vault_import_guide and wraps its ConstraintLayout
 * root. bind checks the same four ids as the create-guide binding, in the order bottom_arr,
 * bottom_logo, top_logo, tv_vault, and throws naming the first one absent. The children are not
 * kept, so getRoot is the only handle, and inflate applies the check to a fresh root.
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

public final class GalleryViewVaultImportGuideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public GalleryViewVaultImportGuideBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GalleryViewVaultImportGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryViewVaultImportGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the flag below decides attaching, and a
    // true flag needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.gallery_view_vault_import_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryViewVaultImportGuideBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so a break at any step reports exactly that step's
      // child.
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

      // Reached only after all four children are found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GalleryViewVaultImportGuideBinding((ConstraintLayout) rootView);
    }
    // Example: bottom_arr is present but bottom_logo is null, so id is R.id.bottom_logo and the
    // last two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
