/*
 * Wraps an inflated layout rooted in a ConstraintLayout and exposes nine of its descendants as
 * final fields, among them a recycler list, a ViewPager2, two image views and three text views.
 * inflate creates the hierarchy from a fixed layout resource and passes its root to bind. bind
 * finds each view by id in a fixed order and stops with an exception at the first one missing.
 * Each lookup in bind matches a field here, so a binding built by bind has no null field.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityThemeDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public final AppCompatImageView previewImage;

  public final AppCompatImageView thumbImage;

  public final View divider;

  public final NoAnimatorRecyclerView themeList;

  public final AppCompatTextView nameText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView descriptionText;

  /**
   * A ViewPager2 shows no pages until the caller sets an adapter; the binding only holds the
   * reference.
   */
  public final ViewPager2 pager;

  public LockActivityThemeDetailBinding(ConstraintLayout rootView,
      FrameLayout contentFrame, AppCompatImageView previewImage,
      AppCompatImageView thumbImage, View divider,
      NoAnimatorRecyclerView themeList, AppCompatTextView nameText,
      AppCompatTextView priceText, AppCompatTextView descriptionText,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.previewImage = previewImage;
    this.thumbImage = thumbImage;
    this.divider = divider;
    this.themeList = themeList;
    this.nameText = nameText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockActivityThemeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it receives the root through
   * addView below.
   */
  public static LockActivityThemeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root for that container
    // without adding it; the root is added separately below.
    View root = inflater.inflate(2131493148, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss. If nameText and pager are both absent, the exception names
   * nameText's id, 2131297717, and pager is never searched.
   */
  public static LockActivityThemeDetailBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296663;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, 2131296663);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, 2131296800);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131296819;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, 2131296819);
      if (thumbImage == null) {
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

      id = 2131297717;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, 2131297717);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297771;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, 2131297771);
      if (priceText == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, 2131297828);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131297934;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, 2131297934);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown after
      // all nine lookups succeed.
      return new LockActivityThemeDetailBinding((ConstraintLayout) rootView, contentFrame,
          previewImage, thumbImage, divider, themeList, nameText, priceText, descriptionText,
          pager);
    }
    // id holds the id of the failing lookup here, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
