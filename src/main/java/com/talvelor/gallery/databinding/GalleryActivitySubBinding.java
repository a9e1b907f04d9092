/*
 * Gives typed, final references to the views of the gallery_activity_sub layout, including image
 * views, two FrameLayouts, two LinearLayouts, a WeTabLayout, a ViewPager2 and a
 * BottomEditActionView. inflate inflates the layout and hands its root to bind. bind resolves
 * eighteen ids in a fixed order, starting with a Barrier, and throws a NullPointerException naming
 * the first id that yields null. Several fields are filled from ids unlike their names, so the id
 * each comes from is noted on the field. The root must be a ConstraintLayout.
 */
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

public final class GalleryActivitySubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.fl_edit_bottom; flToast below is filled from R.id.fl_edit_top.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flToast;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Filled from R.id.iv_mic.
   */
  @NonNull
  public final AppCompatImageView ivSelectAll;

  /**
   * ivImport, ivMore, ivClose, ivSort and ivAdd come, in that order, from R.id.iv_action5,
   * R.id.iv_action6, R.id.iv_cancel_group, R.id.iv_action7 and R.id.iv_action8.
   */
  @NonNull
  public final AppCompatImageView ivImport;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Filled from R.id.v_dividingLine.
   */
  @NonNull
  public final View vAdLine;

  /**
   * Filled from R.id.ll_cancel, while clTitleBar below is filled from R.id.ll_select_all; both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout clSelectBar;

  @NonNull
  public final LinearLayout clTitleBar;

  @NonNull
  public final WeTabLayout tabLayout;

  /**
   * Filled from R.id.tv_history; tvTitle below comes from R.id.tv_title_group.
   */
  @NonNull
  public final AppCompatTextView tvSelectCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Filled from R.id.vault_gallery_vaule_recycle_view.
   */
  @NonNull
  public final BottomEditActionView bottomEditView;

  @NonNull
  public final ViewPager2 viewPager;

  public GalleryActivitySubBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAd, @NonNull FrameLayout flToast,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSelectAll,
      @NonNull AppCompatImageView ivImport, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSort,
      @NonNull AppCompatImageView ivAdd, @NonNull View vAdLine,
      @NonNull LinearLayout clSelectBar, @NonNull LinearLayout clTitleBar,
      @NonNull WeTabLayout tabLayout, @NonNull AppCompatTextView tvSelectCount,
      @NonNull AppCompatTextView tvTitle,
      @NonNull BottomEditActionView bottomEditView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.flToast = flToast;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.ivImport = ivImport;
    this.ivMore = ivMore;
    this.ivClose = ivClose;
    this.ivSort = ivSort;
    this.ivAdd = ivAdd;
    this.vAdLine = vAdLine;
    this.clSelectBar = clSelectBar;
    this.clTitleBar = clTitleBar;
    this.tabLayout = tabLayout;
    this.tvSelectCount = tvSelectCount;
    this.tvTitle = tvTitle;
    this.bottomEditView = bottomEditView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivitySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; parent, when given, only
    // provides LayoutParams, and addView below attaches it. A true attachToParent with a null
    // parent throws a NullPointerException there.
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
    // Every failed check breaks out of this labeled block with id set to the failing id, so the
    // first missing view in this order is the one reported.
    missingId: {
      id = R.id.barrier;
      // Checked first: if R.id.barrier yields null, bind reports it before looking at any other
      // id.
      Barrier barrier = ViewBindings.c(R.id.barrier, rootView);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fl_edit_bottom;
      FrameLayout flAd = ViewBindings.c(R.id.fl_edit_bottom, rootView);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_edit_top;
      FrameLayout flToast = ViewBindings.c(R.id.fl_edit_top, rootView);
      if (flToast == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.c(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      AppCompatImageView ivSelectAll = ViewBindings.c(R.id.iv_mic, rootView);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_action5;
      AppCompatImageView ivImport = ViewBindings.c(R.id.iv_action5, rootView);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.iv_action6;
      AppCompatImageView ivMore = ViewBindings.c(R.id.iv_action6, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_cancel_group;
      AppCompatImageView ivClose = ViewBindings.c(R.id.iv_cancel_group, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_action7;
      AppCompatImageView ivSort = ViewBindings.c(R.id.iv_action7, rootView);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_action8;
      AppCompatImageView ivAdd = ViewBindings.c(R.id.iv_action8, rootView);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.v_dividingLine;
      View vAdLine = ViewBindings.c(R.id.v_dividingLine, rootView);
      if (vAdLine == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout clSelectBar = ViewBindings.c(R.id.ll_cancel, rootView);
      if (clSelectBar == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout clTitleBar = ViewBindings.c(R.id.ll_select_all, rootView);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      WeTabLayout tabLayout = ViewBindings.c(R.id.tab_layout, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvSelectCount = ViewBindings.c(R.id.tv_history, rootView);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_title_group;
      AppCompatTextView tvTitle = ViewBindings.c(R.id.tv_title_group, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vault_gallery_vaule_recycle_view;
      BottomEditActionView bottomEditView = ViewBindings.c(R.id.vault_gallery_vaule_recycle_view, rootView);
      if (bottomEditView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.c(R.id.view_pager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, otherwise
      // ClassCastException is thrown after all eighteen lookups succeeded.
      return new GalleryActivitySubBinding((ConstraintLayout) rootView, flAd, flToast,
          ivBack, ivSelectAll, ivImport, ivMore, ivClose, ivSort, ivAdd, vAdLine,
          clSelectBar, clTitleBar, tabLayout, tvSelectCount, tvTitle, bottomEditView,
          viewPager);
    }
    // Example: if the first eleven ids resolve but R.id.ll_cancel yields null, id is
    // R.id.ll_cancel here and the message carries its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
