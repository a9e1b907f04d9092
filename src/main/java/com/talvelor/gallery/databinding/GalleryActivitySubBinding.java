package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talvelor.bases.widge.tablayout.WeTabLayout;
import com.talvelor.gallery.R;
import com.talvelor.gallery.view.BottomEditActionView;

/**
 * Typed references into gallery_activity_sub. An instance built by bind has every field non-null,
 * because bind returns only after all eighteen lookups succeed.
 */
public final class GalleryActivitySubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flEditBottom;

  @NonNull
  public final FrameLayout flEditTop;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMic;

  @NonNull
  public final AppCompatImageView ivAction5;

  @NonNull
  public final AppCompatImageView ivAction6;

  @NonNull
  public final AppCompatImageView ivCancelGroup;

  @NonNull
  public final AppCompatImageView ivAction7;

  @NonNull
  public final AppCompatImageView ivAction8;

  @NonNull
  public final View vDividingLine;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final WeTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvTitleGroup;

  @NonNull
  public final BottomEditActionView vaultGalleryVauleRecycleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are stored as given, with no null checks. Code that calls this directly instead of
   * bind must pass non-null views itself.
   */
  public GalleryActivitySubBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEditBottom, @NonNull FrameLayout flEditTop,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMic,
      @NonNull AppCompatImageView ivAction5, @NonNull AppCompatImageView ivAction6,
      @NonNull AppCompatImageView ivCancelGroup, @NonNull AppCompatImageView ivAction7,
      @NonNull AppCompatImageView ivAction8, @NonNull View vDividingLine,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llSelectAll,
      @NonNull WeTabLayout tabLayout, @NonNull AppCompatTextView tvHistory,
      @NonNull AppCompatTextView tvTitleGroup,
      @NonNull BottomEditActionView vaultGalleryVauleRecycleView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flEditBottom = flEditBottom;
    this.flEditTop = flEditTop;
    this.ivBack = ivBack;
    this.ivMic = ivMic;
    this.ivAction5 = ivAction5;
    this.ivAction6 = ivAction6;
    this.ivCancelGroup = ivCancelGroup;
    this.ivAction7 = ivAction7;
    this.ivAction8 = ivAction8;
    this.vDividingLine = vDividingLine;
    this.llCancel = llCancel;
    this.llSelectAll = llSelectAll;
    this.tabLayout = tabLayout;
    this.tvHistory = tvHistory;
    this.tvTitleGroup = tvTitleGroup;
    this.vaultGalleryVauleRecycleView = vaultGalleryVauleRecycleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same view object that was handed to bind.
    return rootView;
  }

  @NonNull
  public static GalleryActivitySubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind and
    // the root cast depend on. The parent, when present, only supplies layout params here. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.gallery_activity_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivitySubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the throw. When several views are missing,
    // the error names whichever comes first in this sequence.
    missingId: {
      // The barrier is not kept in a field, but its lookup still fails bind if the layout no
      // longer contains it.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.c(R.id.barrier, rootView);
      if (barrier == null) {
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.c(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      AppCompatImageView ivMic = ViewBindings.c(R.id.iv_mic, rootView);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_action5;
      AppCompatImageView ivAction5 = ViewBindings.c(R.id.iv_action5, rootView);
      if (ivAction5 == null) {
        break missingId;
      }

      id = R.id.iv_action6;
      AppCompatImageView ivAction6 = ViewBindings.c(R.id.iv_action6, rootView);
      if (ivAction6 == null) {
        break missingId;
      }

      id = R.id.iv_cancel_group;
      AppCompatImageView ivCancelGroup = ViewBindings.c(R.id.iv_cancel_group, rootView);
      if (ivCancelGroup == null) {
        break missingId;
      }

      id = R.id.iv_action7;
      AppCompatImageView ivAction7 = ViewBindings.c(R.id.iv_action7, rootView);
      if (ivAction7 == null) {
        break missingId;
      }

      id = R.id.iv_action8;
      AppCompatImageView ivAction8 = ViewBindings.c(R.id.iv_action8, rootView);
      if (ivAction8 == null) {
        break missingId;
      }

      id = R.id.v_dividingLine;
      View vDividingLine = ViewBindings.c(R.id.v_dividingLine, rootView);
      if (vDividingLine == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.c(R.id.ll_cancel, rootView);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.c(R.id.ll_select_all, rootView);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      WeTabLayout tabLayout = ViewBindings.c(R.id.tab_layout, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.c(R.id.tv_history, rootView);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_title_group;
      AppCompatTextView tvTitleGroup = ViewBindings.c(R.id.tv_title_group, rootView);
      if (tvTitleGroup == null) {
        break missingId;
      }

      id = R.id.vault_gallery_vaule_recycle_view;
      BottomEditActionView vaultGalleryVauleRecycleView = ViewBindings.c(R.id.vault_gallery_vaule_recycle_view, rootView);
      if (vaultGalleryVauleRecycleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.c(R.id.view_pager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new GalleryActivitySubBinding((ConstraintLayout) rootView, flEditBottom, flEditTop,
          ivBack, ivMic, ivAction5, ivAction6, ivCancelGroup, ivAction7, ivAction8, vDividingLine,
          llCancel, llSelectAll, tabLayout, tvHistory, tvTitleGroup, vaultGalleryVauleRecycleView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these views surfaces as a NullPointerException naming the id, not as
    // an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
