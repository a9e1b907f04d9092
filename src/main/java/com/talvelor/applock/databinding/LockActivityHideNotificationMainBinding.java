/*
 * Binds a layout whose root is a ConstraintLayout and exposes twelve of its views as typed fields,
 * including a Lottie animation view and a recycler list. inflate inflates the layout resource,
 * adds the root to the parent only when asked, and passes the tree to bind. bind checks fifteen
 * IDs in a fixed order, exits at the first one missing, and throws with its resource name; only
 * when all fifteen resolve does it call the constructor. getRoot returns the root for the caller
 * to display.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Callers get instances from inflate or bind; both guarantee that every field refers to a view
 * found in the inflated tree.
 */
public final class LockActivityHideNotificationMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  /**
   * Exposed as a LottieAnimationView, so callers can start or stop the animation through this
   * reference without looking it up again.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final NoAnimatorRecyclerView notificationList;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Assigns each argument to its field and does nothing else, so no check happens here that the
   * views belong to rootView.
   */
  public LockActivityHideNotificationMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull LinearLayout linearFirst, @NonNull LinearLayout linearSecond,
      @NonNull LinearLayout linearThird, @NonNull LottieAnimationView animationView,
      @NonNull NoAnimatorRecyclerView notificationList, @NonNull AppCompatImageView imageThird,
      @NonNull AppCompatTextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.shapeLayout = shapeLayout;
    this.closeImage = closeImage;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.animationView = animationView;
    this.notificationList = notificationList;
    this.imageThird = imageThird;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockActivityHideNotificationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityHideNotificationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params fit its type, while attaching stays explicit below;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(2131493130, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityHideNotificationMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its name.
    int id;
    // Order matters for the error reported. If both the Barrier at 2131296415 and the list at
    // 2131297319 are missing, the block breaks on the first lookup and the message names
    // 2131296415.
    missingId: {
      id = 2131296415;
      // A Barrier is a View in ConstraintLayout's tree, so it is found the same way as the other
      // children; if it is absent, bind stops before any other view is checked.
      Barrier actionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = 2131296546;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = 2131296800;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131296819;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131296840;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131297004;
      LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearFirst == null) {
        break missingId;
      }

      id = 2131297011;
      LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearSecond == null) {
        break missingId;
      }

      id = 2131297013;
      LinearLayout linearThird = ViewBindings.findChildViewById(rootView, id);
      if (linearThird == null) {
        break missingId;
      }

      id = 2131297074;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131297319;
      NoAnimatorRecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = 2131297547;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131297713;
      AppCompatTextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = 2131297756;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297826;
      // The generic lookup casts to the variable's type, so the view under this ID must be a
      // TextView or a subclass, or a ClassCastException is thrown at this assignment.
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = 2131297886;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the cast throws otherwise, after all fifteen
      // lookups have succeeded.
      return new LockActivityHideNotificationMainBinding((ConstraintLayout) rootView,
          shapeLayout, closeImage, imageFirst, imageSecond, linearFirst, linearSecond,
          linearThird, animationView, notificationList, imageThird, titleText, viewDivider);
    }
    // id holds whichever lookup broke out; getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
