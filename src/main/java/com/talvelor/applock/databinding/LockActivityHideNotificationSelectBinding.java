/*
 * Binds a small layout whose root is a ConstraintLayout and holds two images, a tab layout and a
 * ViewPager2. inflate inflates the layout resource, attaches the root only when asked, and passes
 * it to bind. bind checks five IDs in order and constructs the object only if all resolve;
 * otherwise it throws with the missing ID's resource name. getRoot returns the root for display.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talvelor.bases.widge.tablayout.WeTabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityHideNotificationSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final WeTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Only stores the references; the existence checks and the ConstraintLayout root check happen in
   * bind, not here.
   */
  public LockActivityHideNotificationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionImage, @NonNull AppCompatImageView backImage,
      @NonNull WeTabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.backImage = backImage;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityHideNotificationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityHideNotificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it below, once, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131493131, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityHideNotificationSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its name.
    int id;
    // The first missing ID in this order is the one reported. For example, with 2131297603 and
    // 2131297931 both absent, the block exits at the third lookup and names 2131297603.
    missingId: {
      id = 2131296800;
      AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = 2131296915;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131297603;
      WeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297931;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, or ClassCastException follows
      // after the five lookups succeed.
      return new LockActivityHideNotificationSelectBinding((ConstraintLayout) rootView, actionImage,
          backImage, tabLayout, pager);
    }
    // Reached only by a break; id is converted to its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
