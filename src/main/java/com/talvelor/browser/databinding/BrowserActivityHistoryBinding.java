/*
 * Binds the history screen layout, whose root is a LinearLayout, to typed final fields. These are
 * a back icon, a clear icon, a NoAnimatorRecyclerView and a nested empty-state binding. inflate
 * builds the tree and passes its root to bind. bind checks five children in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final NoAnimatorRecyclerView historyList;

  /**
   * Built by BrowserViewEmptyBinding.bind from the included view with id empty_view.
   */
  @NonNull
  public final BrowserViewEmptyBinding emptyView;

  public BrowserActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView clearIcon,
      @NonNull NoAnimatorRecyclerView historyList, @NonNull BrowserViewEmptyBinding emptyView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.historyList = historyList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is attached afterwards when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.browser_activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being looked up; a null result breaks out of this labeled block to the
    // exception, carrying that id.
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.history_list;
      NoAnimatorRecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // footer_layout must exist or bind throws, but the view found here is not passed to the
      // constructor, and no field keeps it.
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty-state layout is bound by its own class, which can itself throw if its children
      // are missing.
      BrowserViewEmptyBinding binding_emptyView = BrowserViewEmptyBinding.bind(emptyView);

      // The root must be a LinearLayout; other view types throw ClassCastException here.
      return new BrowserActivityHistoryBinding((LinearLayout) rootView, backIcon, clearIcon,
          historyList, binding_emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
