/*
 * Gives typed, final references to three views of the gallery_activity_vault_sub layout, two
 * FrameLayouts and a dividing View, plus its ConstraintLayout root. inflate inflates the layout
 * and passes its root to bind. bind resolves eighteen ids in a fixed order, among them an
 * EditSelectTopView, three Groups, image views, a ShapeConstraintLayout, a NoAnimatorRecyclerView,
 * an AppCommonTitleBar and a BottomEditActionView. If any lookup yields null, bind throws a
 * NullPointerException naming that id. Only when all eighteen resolve does it build an instance
 * from the three kept views.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.talvelor.bases.widge.AppCommonTitleBar;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import com.talvelor.gallery.R;
import com.talvelor.gallery.view.BottomEditActionView;
import com.talvelor.gallery.view.EditSelectTopView;

public final class GalleryActivityVaultSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.fl_edit_bottom; flEditTop below comes from R.id.fl_edit_top.
   */
  @NonNull
  public final FrameLayout flEditBottom;

  @NonNull
  public final FrameLayout flEditTop;

  /**
   * Filled from R.id.v_dividingLine.
   */
  @NonNull
  public final View vDividingLine;

  public GalleryActivityVaultSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEditBottom, @NonNull FrameLayout flEditTop,
      @NonNull View vDividingLine) {
    this.rootView = rootView;
    this.flEditBottom = flEditBottom;
    this.flEditTop = flEditTop;
    this.vDividingLine = vDividingLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityVaultSubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the layout root, so its layout_ attributes
    // in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityVaultSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null or the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.gallery_activity_vault_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityVaultSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block with id holding the failing id; the return
    // inside is reached only after all eighteen checks pass.
    missingId: {
      id = R.id.edit_bar;
      // Checked first, so an absent R.id.edit_bar is reported even if later views are also
      // missing.
      EditSelectTopView editBar = ViewBindings.c(R.id.edit_bar, rootView);
      if (editBar == null) {
        break missingId;
      }

      id = R.id.fl_edit_bottom;
      FrameLayout flEditBottom = ViewBindings.c(R.id.fl_edit_bottom, rootView);
      if (flEditBottom == null) {
        break missingId;
      }

      id = R.id.fl_edit_top;
      FrameLayout flEditTop = ViewBindings.c(R.id.fl_edit_top, rootView);
      if (flEditTop == null) {
        break missingId;
      }

      id = R.id.group10;
      Group group10 = ViewBindings.c(R.id.group10, rootView);
      if (group10 == null) {
        break missingId;
      }

      id = R.id.group11;
      Group group11 = ViewBindings.c(R.id.group11, rootView);
      if (group11 == null) {
        break missingId;
      }

      id = R.id.group12;
      Group group12 = ViewBindings.c(R.id.group12, rootView);
      if (group12 == null) {
        break missingId;
      }

      id = R.id.iv_action1;
      AppCompatImageView ivAction1 = ViewBindings.c(R.id.iv_action1, rootView);
      if (ivAction1 == null) {
        break missingId;
      }

      id = R.id.iv_action2;
      AppCompatImageView ivAction2 = ViewBindings.c(R.id.iv_action2, rootView);
      if (ivAction2 == null) {
        break missingId;
      }

      id = R.id.iv_action3;
      AppCompatImageView ivAction3 = ViewBindings.c(R.id.iv_action3, rootView);
      if (ivAction3 == null) {
        break missingId;
      }

      id = R.id.iv_action4;
      AppCompatImageView ivAction4 = ViewBindings.c(R.id.iv_action4, rootView);
      if (ivAction4 == null) {
        break missingId;
      }

      id = R.id.iv_cancel_group;
      AppCompatImageView ivCancelGroup = ViewBindings.c(R.id.iv_cancel_group, rootView);
      if (ivCancelGroup == null) {
        break missingId;
      }

      id = R.id.iv_action8;
      AppCompatImageView ivAction8 = ViewBindings.c(R.id.iv_action8, rootView);
      if (ivAction8 == null) {
        break missingId;
      }

      id = R.id.ll_single;
      ShapeConstraintLayout llSingle = ViewBindings.c(R.id.ll_single, rootView);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.v_dividingLine;
      View vDividingLine = ViewBindings.c(R.id.v_dividingLine, rootView);
      if (vDividingLine == null) {
        break missingId;
      }

      id = R.id.vault_gallery_recycle_view;
      NoAnimatorRecyclerView vaultGalleryRecycleView = ViewBindings.c(R.id.vault_gallery_recycle_view, rootView);
      if (vaultGalleryRecycleView == null) {
        break missingId;
      }

      id = R.id.vault_gallery_title_bar;
      AppCommonTitleBar vaultGalleryTitleBar = ViewBindings.c(R.id.vault_gallery_title_bar, rootView);
      if (vaultGalleryTitleBar == null) {
        break missingId;
      }

      id = R.id.vault_gallery_tv_noData;
      AppCompatTextView vaultGalleryTvNoData = ViewBindings.c(R.id.vault_gallery_tv_noData, rootView);
      if (vaultGalleryTvNoData == null) {
        break missingId;
      }

      id = R.id.vault_gallery_vaule_recycle_view;
      BottomEditActionView vaultGalleryVauleRecycleView = ViewBindings.c(R.id.vault_gallery_vaule_recycle_view, rootView);
      if (vaultGalleryVauleRecycleView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; another root type
      // throws ClassCastException here after every lookup passed.
      return new GalleryActivityVaultSubBinding((ConstraintLayout) rootView, flEditBottom,
          flEditTop, vDividingLine);
    }
    // Example: if the first six ids resolve but R.id.iv_action1 yields null, id is R.id.iv_action1
    // at the break, and getResourceName expands it to its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
