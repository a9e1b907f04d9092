/*
 * Binds the views of the gallery_activity_file_import_d layout, a screen with back, title,
 * multi-select and arrow icons, a TabLayout, a ViewPager2 and a hide action. Callers get an
 * instance either from inflate, which inflates the layout and then optionally adds it to a parent,
 * or from bind when the view tree already exists. bind looks up all eight children by id in a
 * fixed order, and the first one it cannot find ends the lookup. That failure becomes a
 * NullPointerException whose message carries the resource name of the missing id. Each field is
 * final and non-null once construction succeeds, so callers never need to null-check the views.
 * getRoot returns the ConstraintLayout root.
 */
package com.talvelor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import applock.lockapps.fingerprint.password.applocker.R;

import com.google.android.material.tabs.TabLayout;

import views.ViewFinder;

import binding.ViewBindingBase;

/**
 * Every child is required, so a layout variant missing any of these ids cannot be bound at all.
 */
public final class GalleryActivityFileImportDBinding implements ViewBindingBase {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHide;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMultiSelect;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final AppCompatTextView tvHide;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpData;

  public GalleryActivityFileImportDBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHide, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMultiSelect,
      @NonNull TabLayout tlTab, @NonNull AppCompatTextView tvHide,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vpData) {
    this.rootView = rootView;
    this.flHide = flHide;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivMultiSelect = ivMultiSelect;
    this.tlTab = tlTab;
    this.tvHide = tvHide;
    this.tvTitle = tvTitle;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityFileImportDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityFileImportDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so it can supply layout params; attachToParent decides
    // separately whether the view is added to it.
    View root = inflater.inflate(R.layout.gallery_activity_file_import_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityFileImportDBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; for example, if both tv_hide and vp_data are missing, the
    // error names tv_hide.
    missingId: {
      id = R.id.fl_hide;
      FrameLayout flHide = ViewFinder.findChildViewById(rootView, id);
      if (flHide == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewFinder.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewFinder.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_multi_select;
      AppCompatImageView ivMultiSelect = ViewFinder.findChildViewById(rootView, id);
      if (ivMultiSelect == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewFinder.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      AppCompatTextView tvHide = ViewFinder.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_data;
      ViewPager2 vpData = ViewFinder.findChildViewById(rootView, id);
      if (vpData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must keep that root type.
      return new GalleryActivityFileImportDBinding((ConstraintLayout) rootView, flHide, ivArrow,
          ivBack, ivMultiSelect, tlTab, tvHide, tvTitle, vpData);
    }
    // id still holds the value from the lookup that failed, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
