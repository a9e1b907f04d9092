package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.RadiusRecyclerView;
import com.talvelor.gallery.R;

/**
 * Typed references to the views of gallery_activity_recycle_search. bind builds an instance only
 * after all thirteen lookups succeed, so every field of a bound instance is non-null.
 */
public final class GalleryActivityRecycleSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivMic;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RadiusRecyclerView rlResult;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View view4;

  public GalleryActivityRecycleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flSearch,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivMic, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llSearch,
      @NonNull RadiusRecyclerView rlResult, @NonNull TextView tvHistory, @NonNull TextView tvNoData,
      @NonNull TextView tvSearch, @NonNull View view4) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivMic = ivMic;
    this.ivSearch = ivSearch;
    this.llHistory = llHistory;
    this.llSearch = llSearch;
    this.rlResult = rlResult;
    this.tvHistory = tvHistory;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityRecycleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityRecycleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root, not the parent, and bind
    // gets the right view. A given parent still supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.gallery_activity_recycle_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityRecycleSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Only a full run reaches the
    // return. Lookups run in this order, so if several views are missing, only the first one
    // listed here is reported.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.c(R.id.et_search, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.c(R.id.fl_search, rootView);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.c(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.c(R.id.iv_clear, rootView);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      AppCompatImageView ivMic = ViewBindings.c(R.id.iv_mic, rootView);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.c(R.id.iv_search, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.c(R.id.ll_history, rootView);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.c(R.id.ll_search, rootView);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RadiusRecyclerView rlResult = ViewBindings.c(R.id.rl_result, rootView);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.c(R.id.tv_history, rootView);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.c(R.id.tv_no_data, rootView);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.c(R.id.tv_search, rootView);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.c(R.id.view4, rootView);
      if (view4 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GalleryActivityRecycleSearchBinding((ConstraintLayout) rootView, etSearch,
          flSearch, ivBack, ivClear, ivMic, ivSearch, llHistory, llSearch, rlResult, tvHistory,
          tvNoData, tvSearch, view4);
    }
    // Turns the numeric id into its full resource name, such as "package:id/et_search", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
