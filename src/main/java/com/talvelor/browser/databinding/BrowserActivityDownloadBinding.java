/*
 * Binds the download screen layout, whose root is a ConstraintLayout, to typed final fields. These
 * cover a content frame, six toolbar icons, the toolbar container, a WeTabLayout, a footer
 * container, a title and a ViewPager2. inflate creates the tree from
 * R.layout.browser_activity_download and hands the root to bind. bind checks all twelve children
 * before constructing anything, and a missing child stops binding with a NullPointerException
 * naming its id.
 */
package com.talvelor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talvelor.bases.widge.tablayout.WeTabLayout;
import com.talvelor.browser.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final WeTabLayout tabLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  public BrowserActivityDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatImageView moreIcon,
      @NonNull AppCompatImageView clearIcon, @NonNull AppCompatImageView settingIcon,
      @NonNull AppCompatImageView refreshIcon, @NonNull LinearLayout toolbarLayout,
      @NonNull WeTabLayout tabLayout, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatTextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.moreIcon = moreIcon;
    this.clearIcon = clearIcon;
    this.settingIcon = settingIcon;
    this.refreshIcon = refreshIcon;
    this.toolbarLayout = toolbarLayout;
    this.tabLayout = tabLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching; the caller must place getRoot() in a
   * hierarchy itself.
   */
  @NonNull
  public static BrowserActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the root pick up the parent's layout
    // params. It also keeps root pointing at this layout's top view, which is what bind expects.
    View root = inflater.inflate(R.layout.browser_activity_download, parent, false);
    // attachToParent set to true requires a non-null parent; a null one fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in a fixed order, with the current id stored in id first. The first
    // null breaks out of this labeled block, so only a complete set of views reaches the
    // constructor.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // Ids and field names differ: searchIcon is bound from edit_icon and moreIcon from
      // delete_icon. Further down, bottomLayout is bound from footer_layout.
      id = R.id.edit_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      AppCompatImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      WeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; binding a view of another type throws
      // ClassCastException.
      return new BrowserActivityDownloadBinding((ConstraintLayout) rootView, contentFrame, backIcon,
          searchIcon, moreIcon, clearIcon, settingIcon, refreshIcon, toolbarLayout, tabLayout,
          bottomLayout, titleText, viewPager);
    }
    // Reached only after a break; id still holds the child that was not found, converted here to
    // its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
