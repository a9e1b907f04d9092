/*
 * Binds a layout whose root is a ConstraintLayout and exposes six of its children as typed fields.
 * inflate inflates the layout resource, attaches the root to the parent only on request, and hands
 * the tree to bind. bind checks eight IDs in a fixed order and constructs the object only after
 * every one resolves, so a layout without one of them fails at bind time and not later. getRoot
 * returns the root the caller shows.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.RadiusRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityHideNotificationGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final RadiusRecyclerView guideList;

  @NonNull
  public final AppCompatTextView guideText;

  /**
   * Only assigns fields; nothing here verifies the views, so the missing-view checks exist only
   * when construction goes through bind.
   */
  public LockActivityHideNotificationGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameBottom, @NonNull FrameLayout frameTop,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull RadiusRecyclerView guideList, @NonNull AppCompatTextView guideText) {
    this.rootView = rootView;
    this.frameBottom = frameBottom;
    this.frameTop = frameTop;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.guideList = guideList;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityHideNotificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityHideNotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; adding to the parent happens
    // below, once, and only when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(2131493129, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityHideNotificationGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its name.
    int id;
    // Each break leaves id at the failing lookup. If 2131297298 is missing while 2131296667
    // through 2131296915 resolve, the block exits at the fifth lookup and that ID is reported.
    missingId: {
      id = 2131296667;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = 2131296690;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131296915;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131297298;
      RadiusRecyclerView guideList = ViewBindings.findChildViewById(rootView, id);
      if (guideList == null) {
        break missingId;
      }

      id = 2131297725;
      AppCompatTextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // This ID and the next must also resolve for bind to succeed; a layout lacking either one
      // throws at this point.
      id = 2131297826;
      AppCompatTextView tipsFour = ViewBindings.findChildViewById(rootView, id);
      if (tipsFour == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView tipsThree = ViewBindings.findChildViewById(rootView, id);
      if (tipsThree == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, or ClassCastException follows
      // once all eight lookups have passed.
      return new LockActivityHideNotificationGuideBinding((ConstraintLayout) rootView, frameBottom,
          frameTop, imageFirst, imageSecond, guideList, guideText);
    }
    // Reached only by a break; the numeric ID becomes its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
