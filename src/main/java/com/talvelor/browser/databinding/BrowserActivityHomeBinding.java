/*
 * Binds the browser home layout to typed final fields. These cover the top and bottom bars, logo
 * and menu images, a CommonSearchView, three frames and six icons. They also cover a tab strip, a
 * SquareProgressBar, a TabListView, a shortcut area, a ShapeTextView, a title, and an included
 * exit-and-clear layout bound through BrowserLayoutExitAndClearBinding. inflate creates the tree
 * from R.layout.browser_activity_home and hands its root to bind. bind looks up every required
 * child in one ordered pass before constructing the binding, and any missing id makes it throw a
 * NullPointerException naming that id.
 */
package com.talvelor.browser.databinding;

import android.supprot.design.widgit.view.SquareProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;
import com.talvelor.browser.R;
import com.talvelor.browser.home.view.CommonSearchView;
import com.talvelor.browser.home.view.TabListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final CommonSearchView searchView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  /**
   * Bound from the view with id back_icon, not from an id named after the field.
   */
  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconFifth;

  @NonNull
  public final AppCompatImageView iconSixth;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final SquareProgressBar progressBar;

  @NonNull
  public final TabListView tabListView;

  /**
   * Bound from the view with id footer_layout.
   */
  @NonNull
  public final ConstraintLayout shortcutLayout;

  @NonNull
  public final ShapeTextView shapeButton;

  /**
   * Bound from the view with id home_title_text.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Nested binding for the included layout with id exit_and_clear_binding; its own bind resolves
   * that layout's children.
   */
  @NonNull
  public final BrowserLayoutExitAndClearBinding exitAndClearBinding;

  public BrowserActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView logoImage, @NonNull ImageView menuImage,
      @NonNull CommonSearchView searchView, @NonNull FrameLayout frameFirst,
      @NonNull FrameLayout frameSecond, @NonNull FrameLayout frameThird,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull AppCompatImageView iconFourth,
      @NonNull AppCompatImageView iconFifth, @NonNull AppCompatImageView iconSixth,
      @NonNull LinearLayout tabsLayout, @NonNull SquareProgressBar progressBar,
      @NonNull TabListView tabListView, @NonNull ConstraintLayout shortcutLayout,
      @NonNull ShapeTextView shapeButton, @NonNull AppCompatTextView titleText,
      @NonNull BrowserLayoutExitAndClearBinding exitAndClearBinding) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.logoImage = logoImage;
    this.menuImage = menuImage;
    this.searchView = searchView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.tabsLayout = tabsLayout;
    this.progressBar = progressBar;
    this.tabListView = tabListView;
    this.shortcutLayout = shortcutLayout;
    this.shapeButton = shapeButton;
    this.titleText = titleText;
    this.exitAndClearBinding = exitAndClearBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static BrowserActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it provide layout params while root stays this
    // layout's top view, which bind requires. The optional attach follows.
    View root = inflater.inflate(R.layout.browser_activity_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each child is looked up in a fixed order with id set first. A null result breaks out of this
    // labeled block, skipping construction and leaving id at the missing child.
    missingId: {
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The found view is cast to the declared field type on assignment, so if the layout has a
      // different class at this id or later custom-view ids, ClassCastException is thrown.
      CommonSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.frame_first;
      FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = R.id.frame_second;
      FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = R.id.frame_third;
      FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
      if (frameThird == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding.
      id = R.id.extra_icon;
      AppCompatImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.icon_second;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon_third;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.icon_fifth;
      AppCompatImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.icon_sixth;
      AppCompatImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SquareProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_list_view;
      TabListView tabListView = ViewBindings.findChildViewById(rootView, id);
      if (tabListView == null) {
        break missingId;
      }

      // The view with id footer_layout is looked up as a ConstraintLayout and stored as
      // shortcutLayout; a view of another type there fails with ClassCastException.
      id = R.id.footer_layout;
      ConstraintLayout shortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutLayout == null) {
        break missingId;
      }

      id = R.id.shape_button;
      ShapeTextView shapeButton = ViewBindings.findChildViewById(rootView, id);
      if (shapeButton == null) {
        break missingId;
      }

      id = R.id.home_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.exit_and_clear_binding;
      View exitAndClearBinding = ViewBindings.findChildViewById(rootView, id);
      if (exitAndClearBinding == null) {
        break missingId;
      }
      // The included layout's root is bound by its own class, so a child missing inside it makes
      // that nested bind throw before this binding exists.
      BrowserLayoutExitAndClearBinding binding_exitAndClearBinding = BrowserLayoutExitAndClearBinding.bind(exitAndClearBinding);

      // The root is cast to ConstraintLayout, so bind accepts only this root type; any other type
      // throws ClassCastException.
      return new BrowserActivityHomeBinding((ConstraintLayout) rootView, topLayout, bottomLayout,
          logoImage, menuImage, searchView, frameFirst, frameSecond, frameThird, iconFirst,
          iconSecond, iconThird, iconFourth, iconFifth, iconSixth, tabsLayout, progressBar,
          tabListView, shortcutLayout, shapeButton, titleText, binding_exitAndClearBinding);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
