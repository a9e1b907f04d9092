/*
 * Binds the lock_item_unlock_limits layout, which has a LinearLayout root. The binding keeps eight
 * children: two image views, a shape layout, a Lottie animation view, a NoAnimatorRecyclerView,
 * title and subtitle text views and a separator view. inflate builds the tree and delegates to
 * bind. bind stops at the first id whose lookup returns null and throws with that id's resource
 * name, so construction succeeds only when every child exists.
 */
package com.talvelor.applock.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.R;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;

public final class LockItemUnlockLimitsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  /**
   * Declared as a plain View, so the layout may use any view type for this id without breaking
   * bind.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final NoAnimatorRecyclerView recyclerView;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The constructor takes arguments in bind's lookup order. titleText and subtitleText are both
   * AppCompatTextView, as are imageLeft and imageRight, so swapping their positions in either
   * place would still compile but would point the fields at the wrong views.
   */
  public LockItemUnlockLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull ShapeLinearLayout shapeLayout, @NonNull LottieAnimationView animationView,
      @NonNull NoAnimatorRecyclerView recyclerView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull View separatorView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.separatorView = separatorView;
    this.recyclerView = recyclerView;
    this.shapeLayout = shapeLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemUnlockLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemUnlockLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters only; the addView below attaches the
    // root, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lock_item_unlock_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemUnlockLimitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in ascending order; with the shape layout missing, for instance, the break
    // happens with id 2131297014, before the animation view, list or text views are looked up.
    missingId: {
      id = 2131296862;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(id, rootView);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131296930;
      AppCompatImageView imageRight =
          (AppCompatImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131297014;
      ShapeLinearLayout shapeLayout =
          (ShapeLinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (shapeLayout == null) {
        break missingId;
      }

      id = 2131297076;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = 2131297273;
      NoAnimatorRecyclerView recyclerView =
          (NoAnimatorRecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297826;
      AppCompatTextView titleText = ViewBindings.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Read second of the two text views: 2131297826 becomes titleText and 2131297828 becomes
      // subtitleText, matching the constructor's parameter order.
      id = 2131297828;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297884;
      View separatorView = ViewBindings.findChildViewById(id, rootView);
      if (separatorView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; other root types throw
      // ClassCastException even when all eight children were found.
      return new LockItemUnlockLimitsBinding((LinearLayout) rootView, imageLeft, imageRight,
          shapeLayout, animationView, recyclerView, titleText, subtitleText, separatorView);
    }
    // Only a break reaches this line, so id holds exactly one missing view, and no later ids are
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
