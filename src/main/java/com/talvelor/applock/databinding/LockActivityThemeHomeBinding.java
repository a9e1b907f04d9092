/*
 * Wraps an inflated layout rooted in a ConstraintLayout and exposes a content frame, two image
 * views, a divider and a recycler list as final fields. inflate builds the hierarchy from a fixed
 * layout resource and passes its root to bind. bind finds the five views in a fixed order and
 * either builds the binding or throws, naming the first id it cannot find. Each lookup matches a
 * field, so a binding built by bind has no null field.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityThemeHomeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public final AppCompatImageView bannerImage;

  public final AppCompatImageView iconImage;

  public final View divider;

  public final NoAnimatorRecyclerView themeList;

  /**
   * References are stored as given; only bind checks them for null first.
   */
  public LockActivityThemeHomeBinding(ConstraintLayout rootView,
      FrameLayout contentFrame, AppCompatImageView bannerImage,
      AppCompatImageView iconImage, View divider,
      NoAnimatorRecyclerView themeList) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.bannerImage = bannerImage;
    this.iconImage = iconImage;
    this.divider = divider;
    this.themeList = themeList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockActivityThemeHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is called on it
   * below.
   */
  public static LockActivityThemeHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached with parent given only for layout params means bind always sees the
    // same root, however it is attached afterwards.
    View root = inflater.inflate(2131493150, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order and stop at the first miss. Without iconImage (2131296821), the exception
   * names that id, and divider and themeList are never searched.
   */
  public static LockActivityThemeHomeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296663;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, 2131296663);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, 2131296800);
      if (bannerImage == null) {
        break missingId;
      }

      id = 2131296821;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, 2131296821);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296975;
      View divider = ViewBindings.findChildViewById(rootView, 2131296975);
      if (divider == null) {
        break missingId;
      }

      id = 2131297339;
      NoAnimatorRecyclerView themeList = ViewBindings.findChildViewById(rootView, 2131297339);
      if (themeList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all five lookups have passed.
      return new LockActivityThemeHomeBinding((ConstraintLayout) rootView, contentFrame,
          bannerImage, iconImage, divider, themeList);
    }
    // id still holds the id of the failed lookup, so its resource name in the message points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
