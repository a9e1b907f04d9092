/*
 * Wraps one inflated screen layout whose root is a ConstraintLayout and exposes fifteen of its
 * descendant views as final fields, so callers can reach them without their own findViewById
 * calls. Both inflate overloads create the hierarchy from a fixed layout resource and then hand
 * its root to bind, which is also the entry point for a root inflated elsewhere. bind looks up
 * sixteen required children in a fixed order. It either builds the binding in one constructor call
 * or throws, naming the first id it could not find. An instance holds no state beyond these
 * references.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivitySecurityScanCBinding implements ViewBinding {
  /**
   * When the binding is built by bind, this is the same view passed to bind, cast, so every field
   * below was found beneath it.
   */
  public final ConstraintLayout rootView;

  public final ShapeTextView scanButton;

  public final FrameLayout progressContainer;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final LinearLayout listContainer;

  public final NoAnimatorRecyclerView resultList;

  public final AppCompatTextView titleText;

  public final AppCompatTextView summaryText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView itemText;

  public final AppCompatTextView countText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView actionText;

  public final View divider;

  /**
   * Performs no null checks, so passing non-null views is the caller's job; bind only passes views
   * it has already checked.
   */
  public LockActivitySecurityScanCBinding(ConstraintLayout rootView,
      ShapeTextView scanButton, FrameLayout progressContainer,
      AppCompatImageView iconOne, AppCompatImageView iconTwo,
      LinearLayout listContainer, NoAnimatorRecyclerView resultList,
      AppCompatTextView titleText, AppCompatTextView summaryText,
      AppCompatTextView statusText, AppCompatTextView detailText,
      AppCompatTextView itemText, AppCompatTextView countText,
      AppCompatTextView footerText, AppCompatTextView actionText,
      View divider) {
    this.rootView = rootView;
    this.scanButton = scanButton;
    this.progressContainer = progressContainer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.listContainer = listContainer;
    this.resultList = resultList;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.itemText = itemText;
    this.countText = countText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.divider = divider;
  }

  /**
   * Returns the ConstraintLayout given at construction, which is the view an activity passes to
   * setContentView or a fragment returns from onCreateView.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot derive layout params from a container, and the returned
   * root stays detached until the caller attaches it.
   */
  public static LockActivitySecurityScanCBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView on it.
   */
  public static LockActivitySecurityScanCBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so that the root's
    // layout params are generated for it. Attaching is done by hand below, so bind sees the same
    // root either way.
    View root = inflater.inflate(2131493145, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id in turn, and the first one missing stops the
   * search. For example, if titleText and footerText are both absent, the exception names only
   * titleText's id, 2131297691, because footerText is never looked up.
   */
  public static LockActivitySecurityScanCBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id of the lookup that failed.
    missingId: {
      id = 2131296451;
      ShapeTextView scanButton = ViewBindings.findChildViewById(rootView, 2131296451);
      if (scanButton == null) {
        break missingId;
      }

      id = 2131296681;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, 2131296681);
      if (progressContainer == null) {
        break missingId;
      }

      id = 2131296809;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, 2131296809);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131296828;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, 2131296828);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131297026;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, 2131297026);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131297301;
      NoAnimatorRecyclerView resultList = ViewBindings.findChildViewById(rootView, 2131297301);
      if (resultList == null) {
        break missingId;
      }

      id = 2131297408;
      // A missing scroll container also stops binding, even though the constructor takes no
      // reference to it.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131297408);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297691;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131297691);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297732;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, 2131297732);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131297733;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, 2131297733);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297744;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, 2131297744);
      if (detailText == null) {
        break missingId;
      }

      id = 2131297745;
      AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, 2131297745);
      if (itemText == null) {
        break missingId;
      }

      id = 2131297776;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, 2131297776);
      if (countText == null) {
        break missingId;
      }

      id = 2131297782;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, 2131297782);
      if (footerText == null) {
        break missingId;
      }

      id = 2131297784;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, 2131297784);
      if (actionText == null) {
        break missingId;
      }

      id = 2131297892;
      View divider = ViewBindings.findChildViewById(rootView, 2131297892);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new LockActivitySecurityScanCBinding((ConstraintLayout) rootView, scanButton,
          progressContainer, iconOne, iconTwo, listContainer, resultList, titleText, summaryText,
          statusText, detailText, itemText, countText, footerText, actionText, divider);
    }
    // getResourceName turns the numeric id into its package:type/name form. A failure at the
    // progressContainer lookup therefore reports the resource name of 2131296681 rather than the
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so it never hands back a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
