package com.talvelor.applock.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

/**
 * Holds the views of one inflated layout. Every field is non-null once built through bind.
 */
public final class LockActivityThemeHomeBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public final AppCompatImageView bannerImage;

  public final AppCompatImageView iconImage;

  public final View divider;

  public final NoAnimatorRecyclerView themeList;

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
  public final View b() {
    return rootView;
  }

  public static LockActivityThemeHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityThemeHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not parent. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(2131493150, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup is reported. The root is cast to ConstraintLayout only after all lookups
   * pass.
   */
  public static LockActivityThemeHomeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296663;
      FrameLayout contentFrame = (FrameLayout) D_2.c(2131296663, rootView);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView bannerImage = (AppCompatImageView) D_2.c(2131296800, rootView);
      if (bannerImage == null) {
        break missingId;
      }

      id = 2131296821;
      AppCompatImageView iconImage = (AppCompatImageView) D_2.c(2131296821, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296975;
      // Looked up as a plain View, so any view type with this id passes.
      View divider = D_2.c(2131296975, rootView);
      if (divider == null) {
        break missingId;
      }

      id = 2131297339;
      NoAnimatorRecyclerView themeList = (NoAnimatorRecyclerView) D_2.c(2131297339, rootView);
      if (themeList == null) {
        break missingId;
      }

      // bannerImage and iconImage share a type, so swapping them here compiles but binds them the
      // wrong way round.
      return new LockActivityThemeHomeBinding((ConstraintLayout) rootView, contentFrame,
          bannerImage, iconImage, divider, themeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
