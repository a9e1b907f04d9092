/*
 * Binds the bookmark screen layout to typed, final view fields. inflate builds the view tree from
 * R.layout.browser_activity_bookmark and passes its root to bind. bind looks up every required
 * child by id and constructs the binding in one step. After that, callers use getRoot and the
 * fields directly, with no further lookups. If any required child is absent, bind throws a
 * NullPointerException naming that id, so layout edits must keep every id it checks.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserActivityBookmarkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final NoAnimatorRecyclerView bookmarkList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Nested binding for the included empty-state layout; bind builds it from the view whose id is
   * empty_view.
   */
  @NonNull
  public final BrowserViewEmptyBinding emptyView;

  public BrowserActivityBookmarkBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView addIcon, @NonNull AppCompatImageView editIcon,
      @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatImageView selectIcon,
      @NonNull NoAnimatorRecyclerView bookmarkList, @NonNull LinearLayout footerLayout,
      @NonNull FrameLayout contentFrame, @NonNull TextView emptyTitle,
      @NonNull BrowserViewEmptyBinding emptyView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.backIcon = backIcon;
    this.addIcon = addIcon;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.selectIcon = selectIcon;
    this.bookmarkList = bookmarkList;
    this.footerLayout = footerLayout;
    this.contentFrame = contentFrame;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is created detached, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static BrowserActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params for the root.
    // The returned view stays this layout's own root, which bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.browser_activity_bookmark, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserActivityBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that child's id; the first null result breaks out of this
    // labeled block, skipping the constructor and leaving id naming the missing child.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Field names do not follow the ids here: backIcon comes from button_cancel, addIcon from
      // back_button, editIcon from image_0239, deleteIcon from close_all_button and selectIcon
      // from bookmark_action.
      id = R.id.button_cancel;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.image_0239;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.close_all_button;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.bookmark_action;
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.bookmark_list;
      NoAnimatorRecyclerView bookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view is bound by its own class, so a child missing inside it makes that
      // nested bind throw.
      BrowserViewEmptyBinding binding_emptyView = BrowserViewEmptyBinding.bind(emptyView);

      // The root is cast to FrameLayout, so bind accepts only a root of that type; any other view
      // throws ClassCastException here.
      return new BrowserActivityBookmarkBinding((FrameLayout) rootView, headerLayout, backIcon,
          addIcon, editIcon, deleteIcon, selectIcon, bookmarkList, footerLayout, contentFrame,
          emptyTitle, binding_emptyView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
