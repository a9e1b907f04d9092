/*
 * Gives typed, final references to the views of the gallery_activity_recycle_search layout: an
 * edit text, image views, two LinearLayouts, a RadiusRecyclerView and three text views. Callers
 * get an instance from inflate, which inflates the layout and passes its root to bind, or they
 * call bind on a root they inflated themselves. bind resolves thirteen ids against the root in a
 * fixed order and throws a NullPointerException naming the first id whose lookup yields null, so
 * any instance it returns holds no null view. The root must be a ConstraintLayout.
 */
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

public final class GalleryActivityRecycleSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * bind fills this from R.id.fl_search, resultLayout from R.id.ll_search and resultList from
   * R.id.rl_result.
   */
  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView clearImage;

  @NonNull
  public final AppCompatImageView micImage;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RadiusRecyclerView resultList;

  /**
   * The three text views come from R.id.tv_history, R.id.tv_no_data and R.id.tv_search
   * respectively, so their field names differ from their ids.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View view4;

  public GalleryActivityRecycleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEditText, @NonNull FrameLayout searchContainer,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView clearImage,
      @NonNull AppCompatImageView micImage, @NonNull AppCompatImageView searchImage,
      @NonNull LinearLayout historyLayout, @NonNull LinearLayout resultLayout,
      @NonNull RadiusRecyclerView resultList, @NonNull TextView titleText, @NonNull TextView emptyText,
      @NonNull TextView cancelText, @NonNull View view4) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchContainer = searchContainer;
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.micImage = micImage;
    this.searchImage = searchImage;
    this.historyLayout = historyLayout;
    this.resultLayout = resultLayout;
    this.resultList = resultList;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.cancelText = cancelText;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityRecycleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the layout root, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityRecycleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies LayoutParams and
    // inflate returns the layout root rather than the parent; the explicit addView below then does
    // the attaching.
    View root = inflater.inflate(R.layout.gallery_activity_recycle_search, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, otherwise addView is called on
    // null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityRecycleSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this labeled block with id still holding the failing id; only
    // a run where all thirteen checks pass reaches the return inside it.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText searchEditText = ViewBindings.c(R.id.et_search, rootView);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout searchContainer = ViewBindings.c(R.id.fl_search, rootView);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backImage = ViewBindings.c(R.id.iv_back, rootView);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView clearImage = ViewBindings.c(R.id.iv_clear, rootView);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      AppCompatImageView micImage = ViewBindings.c(R.id.iv_mic, rootView);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView searchImage = ViewBindings.c(R.id.iv_search, rootView);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout historyLayout = ViewBindings.c(R.id.ll_history, rootView);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout resultLayout = ViewBindings.c(R.id.ll_search, rootView);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RadiusRecyclerView resultList = ViewBindings.c(R.id.rl_result, rootView);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView titleText = ViewBindings.c(R.id.tv_history, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView emptyText = ViewBindings.c(R.id.tv_no_data, rootView);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView cancelText = ViewBindings.c(R.id.tv_search, rootView);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.c(R.id.view4, rootView);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a ConstraintLayout; a different root type
      // throws ClassCastException here even after every lookup succeeded.
      return new GalleryActivityRecycleSearchBinding((ConstraintLayout) rootView, searchEditText,
          searchContainer, backImage, clearImage, micImage, searchImage, historyLayout, resultLayout, resultList, titleText,
          emptyText, cancelText, view4);
    }
    // Example: if R.id.et_search resolves but R.id.fl_search yields null, id equals R.id.fl_search
    // at the break, and getResourceName expands it to its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
