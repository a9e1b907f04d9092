/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout.
 * Callers enter either through inflate, which inflates the layout resource and may attach it to a
 * parent, or through bind, which takes a tree that is already inflated. Both routes end in bind.
 * bind looks up every required child by ID and calls the constructor only after all lookups
 * succeed. The constructor just stores its arguments, so each field is set once, and getRoot hands
 * back the root the caller places on screen. A missing child makes bind throw, so it never returns
 * a half-filled object.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talvelor.bases.widge.RadiusConstraintLayout;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import com.talvelor.bases.widge.tablayout.WeTabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityHideAppMainBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ConstraintLayout; getRoot returns it so the caller
   * can set it as content or add it to a container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusConstraintLayout radiusLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final WeTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ViewPager2 pagerFirst;

  @NonNull
  public final ViewPager2 pagerSecond;

  /**
   * Only stores references and checks nothing, so calling it directly skips the missing-view and
   * root-type checks that bind performs.
   */
  public LockActivityHideAppMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusConstraintLayout radiusLayout, @NonNull FrameLayout frameContainer,
      @NonNull FrameLayout frameOverlay, @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView imageSecond, @NonNull AppCompatImageView imageThird,
      @NonNull AppCompatImageView imageFourth, @NonNull View dividerView,
      @NonNull LinearLayout linearFirst, @NonNull LinearLayout linearSecond,
      @NonNull ShapeLinearLayout shapeLayout, @NonNull RecyclerView appList,
      @NonNull SwitchCompat enableSwitch, @NonNull WeTabLayout tabLayout,
      @NonNull AppCompatTextView titleText, @NonNull View separatorView,
      @NonNull ViewPager2 pagerFirst, @NonNull ViewPager2 pagerSecond) {
    this.rootView = rootView;
    this.radiusLayout = radiusLayout;
    this.frameContainer = frameContainer;
    this.frameOverlay = frameOverlay;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.dividerView = dividerView;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.shapeLayout = shapeLayout;
    this.appList = appList;
    this.enableSwitch = enableSwitch;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.separatorView = separatorView;
    this.pagerFirst = pagerFirst;
    this.pagerSecond = pagerSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityHideAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent-derived layout params;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityHideAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that suit
    // the parent's type, while attaching is left to the step below; this way the root is added at
    // most once.
    View root = inflater.inflate(2131493127, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LockActivityHideAppMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its name.
    int id;
    // The labeled block gives every failed lookup a single exit: break leaves id holding the ID
    // that failed, and the code after the block reports it. For example, if 2131297309 is absent
    // but every earlier ID is found, the block exits there and the message names that ID's
    // resource.
    missingId: {
      id = 2131296493;
      // findChildViewById searches below rootView, so it can only find views inside this tree,
      // even though other layouts reuse some of the same IDs.
      RadiusConstraintLayout radiusLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusLayout == null) {
        break missingId;
      }

      id = 2131296495;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296663;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131296678;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131296840;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131296859;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131296915;
      AppCompatImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = 2131296975;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131296980;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = 2131296996;
      LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearFirst == null) {
        break missingId;
      }

      id = 2131297010;
      LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearSecond == null) {
        break missingId;
      }

      id = 2131297027;
      ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = 2131297309;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = 2131297546;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = 2131297603;
      WeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131297696;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297726;
      AppCompatTextView titleTipText = ViewBindings.findChildViewById(rootView, id);
      if (titleTipText == null) {
        break missingId;
      }

      id = 2131297887;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131297930;
      ViewPager2 pagerFirst = ViewBindings.findChildViewById(rootView, id);
      if (pagerFirst == null) {
        break missingId;
      }

      id = 2131297931;
      ViewPager2 pagerSecond = ViewBindings.findChildViewById(rootView, id);
      if (pagerSecond == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, but only after every child lookup has passed.
      return new LockActivityHideAppMainBinding((ConstraintLayout) rootView, radiusLayout,
          frameContainer, frameOverlay, imageFirst, imageSecond, imageThird, imageFourth,
          dividerView, linearFirst, linearSecond, shapeLayout, appList, enableSwitch, tabLayout,
          titleText, separatorView, pagerFirst, pagerSecond);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // In this case no binding is returned; the caller gets this exception with the resource name
    // appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
