/*
 * Wraps the largest layout in this set: a ConstraintLayout root with a header, action, cancel and
 * confirm buttons, two FrameLayouts, three images, a pin-code view, two Lottie animations, a
 * pattern view, a progress bar, a message text and two dividers. Both inflate overloads end in
 * bind. bind checks eighteen children in ascending id order, one of them with no field, and calls
 * the constructor only when all are present. Any absent child ends the method with a
 * NullPointerException naming its resource.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.LayoutBinding;

import android.ac.be.core.component.PatternViewComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.applock.widge.ThemePinCodeView;
import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import com.talvelor.bases.widge.shape.ShapeTextView;

public final class LockItemLockThemeTopBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LottieAnimationView flock;

  @NonNull
  public final LottieAnimationView flock2;

  @NonNull
  public final ShapeLinearLayout header;

  @NonNull
  public final AppCompatImageView iconLock;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FrameLayout lock;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final PatternViewComponent patternView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ThemePinCodeView view;

  /**
   * The seventeen view arguments come in the order bind looks them up, while fields are assigned
   * in alphabetical order. Adding a child means keeping bind's call and this signature in step.
   */
  public LockItemLockThemeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout header, @NonNull ShapeTextView actionButton,
      @NonNull FrameLayout lock, @NonNull FrameLayout container,
      @NonNull AppCompatImageView iconView, @NonNull ShapeableImageView avatar,
      @NonNull AppCompatImageView iconLock, @NonNull ThemePinCodeView view,
      @NonNull LottieAnimationView flock, @NonNull LottieAnimationView flock2,
      @NonNull PatternViewComponent patternView, @NonNull ProgressBar progressBar,
      @NonNull ShapeTextView cancelButton, @NonNull TextView messageText,
      @NonNull ShapeTextView confirmButton, @NonNull View firstDivider,
      @NonNull View secondDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatar = avatar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.firstDivider = firstDivider;
    this.flock = flock;
    this.flock2 = flock2;
    this.header = header;
    this.iconLock = iconLock;
    this.iconView = iconView;
    this.lock = lock;
    this.messageText = messageText;
    this.patternView = patternView;
    this.progressBar = progressBar;
    this.secondDivider = secondDivider;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRootView() {
    return rootView;
  }

  @NonNull
  public static LockItemLockThemeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemLockThemeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false then adding manually keeps the returned root equal to the layout root,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(2131493235, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemLockThemeTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the single exception path below can name whichever
    // child was missing without separate handling per view.
    missingId: {
      id = 2131296445;
      ShapeLinearLayout header = (ShapeLinearLayout) ViewFinder.findChild(id, rootView);
      if (header == null) {
        break missingId;
      }

      id = 2131296447;
      ShapeTextView actionButton = (ShapeTextView) ViewFinder.findChild(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      // Required child that the binding does not keep a field for.
      id = 2131296536;
      // A null result still reaches the break. A view of some other type under this id would raise
      // ClassCastException instead of passing the check.
      if ((ConstraintLayout) ViewFinder.findChild(id, rootView) == null) {
        break missingId;
      }

      id = 2131296671;
      FrameLayout lock = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (lock == null) {
        break missingId;
      }

      id = 2131296680;
      FrameLayout container = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (container == null) {
        break missingId;
      }

      // iconView and avatar share ids with firstImage and secondImage in
      // LockItemLockThemeBottomBinding, but iconView is cast to AppCompatImageView here. Each
      // layout must declare a view of the class its own binding casts to.
      id = 2131296797;
      AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = 2131296801;
      ShapeableImageView avatar = (ShapeableImageView) ViewFinder.findChild(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      // iconLock reads the same id that the LockItemLockApp bindings use for their icon.
      id = 2131296862;
      AppCompatImageView iconLock = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (iconLock == null) {
        break missingId;
      }

      id = 2131296954;
      // The pin-code view and the pattern view below are both required, so the layout must contain
      // both even if only one is shown at a time.
      ThemePinCodeView view = (ThemePinCodeView) ViewFinder.findChild(id, rootView);
      if (view == null) {
        break missingId;
      }

      id = 2131297044;
      LottieAnimationView flock = (LottieAnimationView) ViewFinder.findChild(id, rootView);
      if (flock == null) {
        break missingId;
      }

      // flock2 is a second required Lottie animation under its own id; flock uses the same id as
      // the animation in LockItemLockThemeBottomBinding.
      id = 2131297071;
      LottieAnimationView flock2 = (LottieAnimationView) ViewFinder.findChild(id, rootView);
      if (flock2 == null) {
        break missingId;
      }

      id = 2131297212;
      PatternViewComponent patternView = (PatternViewComponent) ViewFinder.findChild(id, rootView);
      if (patternView == null) {
        break missingId;
      }

      id = 2131297240;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChild(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297634;
      ShapeTextView cancelButton = (ShapeTextView) ViewFinder.findChild(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131297685;
      TextView messageText = (TextView) ViewFinder.findChild(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = 2131297739;
      ShapeTextView confirmButton = (ShapeTextView) ViewFinder.findChild(id, rootView);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131297871;
      View firstDivider = ViewFinder.findChild(id, rootView);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131297872;
      View secondDivider = ViewFinder.findChild(id, rootView);
      if (secondDivider == null) {
        break missingId;
      }

      // Only reached once all eighteen lookups returned non-null views.
      return new LockItemLockThemeTopBinding((ConstraintLayout) rootView, header, actionButton,
          lock, container, iconView, avatar, iconLock, view, flock, flock2, patternView,
          progressBar, cancelButton, messageText, confirmButton, firstDivider, secondDivider);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
