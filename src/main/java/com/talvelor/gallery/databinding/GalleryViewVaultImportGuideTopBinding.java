/*
 * Confirms the shape of layout gallery_view_vault_import_guide_top and wraps its ConstraintLayout
 * root. bind looks for bottom_arr, bottom_logo, top_logo and tv_vault in that order and throws for
 * the first one absent. It keeps none of them, so the binding offers only getRoot, and both
 * inflate overloads route a freshly inflated root through this check.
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

public final class GalleryViewVaultImportGuideTopBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public GalleryViewVaultImportGuideTopBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static GalleryViewVaultImportGuideTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryViewVaultImportGuideTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below, while the parent, if given, supplies layout params; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gallery_view_vault_import_guide_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryViewVaultImportGuideTopBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // id always holds the child about to be looked up, so the error path names whichever lookup
      // broke out.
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

      // Only reached once all four lookups are non-null; a root of another type than
      // ConstraintLayout throws ClassCastException in this cast.
      return new GalleryViewVaultImportGuideTopBinding((ConstraintLayout) rootView);
    }
    // Example: only tv_vault missing means three checks pass, id is R.id.tv_vault, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
