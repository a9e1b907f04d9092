/*
 * Wraps the views of the lock_activity_multi_lock_app layout in typed final fields, including two
 * RecyclerViews, a ButtonLockView and a ProgressBar. inflate builds the tree and calls bind, which
 * looks up eight children by id. bind throws a NullPointerException naming the first id it cannot
 * find; otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.applock.R;
import com.talvelor.applock.widge.ButtonLockView;
import com.talvelor.bases.widge.RadiusFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityMultiLockAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonLockView lockButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the view with id first_recycler_view.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;

  /**
   * Holds the view with id sl_recycler_view_fl.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the view with id sl_recycler_view, typed only as View.
   */
  @NonNull
  public final View emptyView;

  /**
   * Holds the view with id swipe_scroll_recycler_view.
   */
  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * Both RecyclerView parameters share a type, so swapping firstRecyclerView and
   * secondRecyclerView in bind's call would still compile and would bind the wrong lists.
   */
  public LockActivityMultiLockAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView firstRecyclerView, @NonNull ButtonLockView lockButton,
      @NonNull ProgressBar progressBar, @NonNull View emptyView, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.lockButton = lockButton;
    this.progressBar = progressBar;
    this.firstRecyclerView = firstRecyclerView;
    this.frameLayout = frameLayout;
    this.emptyView = emptyView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityMultiLockAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityMultiLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lock_activity_multi_lock_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityMultiLockAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_recycler_view;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.lock_button;
      ButtonLockView lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.no_data_ll;
      // no_data_ll and no_data_rl must both be present for bind to succeed.
      RadiusFrameLayout noDataLl = ViewBindings.findChildViewById(rootView, id);
      if (noDataLl == null) {
        break missingId;
      }

      id = R.id.no_data_rl;
      ConstraintLayout noDataRl = ViewBindings.findChildViewById(rootView, id);
      if (noDataRl == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sl_recycler_view;
      View slRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (slRecyclerView == null) {
        break missingId;
      }

      id = R.id.sl_recycler_view_fl;
      FrameLayout slRecyclerViewFl = ViewBindings.findChildViewById(rootView, id);
      if (slRecyclerViewFl == null) {
        break missingId;
      }

      id = R.id.swipe_scroll_recycler_view;
      RecyclerView swipeScrollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeScrollRecyclerView == null) {
        break missingId;
      }

      // Arguments go by position: slRecyclerView becomes emptyView, slRecyclerViewFl becomes
      // frameLayout and swipeScrollRecyclerView becomes secondRecyclerView.
      return new LockActivityMultiLockAppBinding((ConstraintLayout) rootView, firstRecyclerView,
          lockButton, progressBar, slRecyclerView, slRecyclerViewFl, swipeScrollRecyclerView);
    }
    // If every view except sl_recycler_view_fl is found, id still holds that id here and the
    // message ends in id/sl_recycler_view_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
