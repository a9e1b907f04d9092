package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.RootBinding;

import android.ac.be.view.pincode.PinNumberIndicatorView;
import android.ac.be.view.textview.GestureChangeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeTextView;

/**
 * This layout is also bound as a child of LockNewWindowAppBinding. Changing its required views
 * changes what that binding requires too.
 */
public final class LockNewWindowHeaderViewBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout applockErrorContainer;

  public final GestureChangeTextView applockErrorHintView;

  public final AppCompatImageView applockErrorBackFirst;

  public final AppCompatImageView applockErrorBackSec;

  public final AppCompatImageView applockErrorBackThird;

  public final ShapeTextView applockErrorTv;

  public final FrameLayout applockErrorFirst;

  public final FrameLayout applockErrorPinCodeView;

  public final AppCompatTextView applockErrorTitle;

  public final PinNumberIndicatorView applockErrorPinCodeFirst;

  public final PinNumberIndicatorView applockErrorPinCodeSecond;

  public final AppCompatImageView applockErrorFourth;

  public final AppCompatImageView applockErrorFree;

  public final Space vSpace;

  public LockNewWindowHeaderViewBinding(ConstraintLayout rootView,
      LinearLayout applockErrorContainer, GestureChangeTextView applockErrorHintView,
      AppCompatImageView applockErrorBackFirst, AppCompatImageView applockErrorBackSec,
      AppCompatImageView applockErrorBackThird, ShapeTextView applockErrorTv,
      FrameLayout applockErrorFirst, FrameLayout applockErrorPinCodeView,
      AppCompatTextView applockErrorTitle, PinNumberIndicatorView applockErrorPinCodeFirst,
      PinNumberIndicatorView applockErrorPinCodeSecond, AppCompatImageView applockErrorFourth,
      AppCompatImageView applockErrorFree, Space vSpace) {
    this.rootView = rootView;
    this.applockErrorContainer = applockErrorContainer;
    this.applockErrorHintView = applockErrorHintView;
    this.applockErrorBackFirst = applockErrorBackFirst;
    this.applockErrorBackSec = applockErrorBackSec;
    this.applockErrorBackThird = applockErrorBackThird;
    this.applockErrorTv = applockErrorTv;
    this.applockErrorFirst = applockErrorFirst;
    this.applockErrorPinCodeView = applockErrorPinCodeView;
    this.applockErrorTitle = applockErrorTitle;
    this.applockErrorPinCodeFirst = applockErrorPinCodeFirst;
    this.applockErrorPinCodeSecond = applockErrorPinCodeSecond;
    this.applockErrorFourth = applockErrorFourth;
    this.applockErrorFree = applockErrorFree;
    this.vSpace = vSpace;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockNewWindowHeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise addView is called on it after
   * inflation.
   */
  public static LockNewWindowHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493261, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first four lookups are nested ifs and the rest break early. Both leave the labeled block
   * with id set to the lookup that failed, so the message names the right view either way.
   */
  public static LockNewWindowHeaderViewBinding bind(View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = 2131296319;
      LinearLayout applockErrorContainer = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (applockErrorContainer != null) {
        id = 2131296344;
        GestureChangeTextView applockErrorHintView =
            (GestureChangeTextView) ViewFinder.findChild(id, rootView);
        if (applockErrorHintView != null) {
          id = 2131296392;
          AppCompatImageView applockErrorBackFirst =
              (AppCompatImageView) ViewFinder.findChild(id, rootView);
          if (applockErrorBackFirst != null) {
            id = 2131296415;
            // Required but not stored. A missing Barrier still fails bind, though the binding has
            // no field for it.
            Barrier barrier = (Barrier) ViewFinder.findChild(id, rootView);
            if (barrier != null) {
              id = 2131296652;
              AppCompatImageView applockErrorBackSec =
                  (AppCompatImageView) ViewFinder.findChild(id, rootView);
              if (applockErrorBackSec == null) {
                break missingId;
              }

              id = 2131296653;
              AppCompatImageView applockErrorBackThird =
                  (AppCompatImageView) ViewFinder.findChild(id, rootView);
              if (applockErrorBackThird == null) {
                break missingId;
              }

              id = 2131296655;
              ShapeTextView applockErrorTv = (ShapeTextView) ViewFinder.findChild(id, rootView);
              if (applockErrorTv == null) {
                break missingId;
              }

              id = 2131296656;
              FrameLayout applockErrorFirst = (FrameLayout) ViewFinder.findChild(id, rootView);
              if (applockErrorFirst == null) {
                break missingId;
              }

              id = 2131296664;
              FrameLayout applockErrorPinCodeView =
                  (FrameLayout) ViewFinder.findChild(id, rootView);
              if (applockErrorPinCodeView == null) {
                break missingId;
              }

              id = 2131296747;
              AppCompatTextView applockErrorTitle =
                  (AppCompatTextView) ViewFinder.findChild(id, rootView);
              if (applockErrorTitle == null) {
                break missingId;
              }

              id = 2131296774;
              PinNumberIndicatorView applockErrorPinCodeFirst =
                  (PinNumberIndicatorView) ViewFinder.findChild(id, rootView);
              if (applockErrorPinCodeFirst == null) {
                break missingId;
              }

              id = 2131296775;
              PinNumberIndicatorView applockErrorPinCodeSecond =
                  (PinNumberIndicatorView) ViewFinder.findChild(id, rootView);
              if (applockErrorPinCodeSecond == null) {
                break missingId;
              }

              id = 2131296846;
              AppCompatImageView applockErrorFourth =
                  (AppCompatImageView) ViewFinder.findChild(id, rootView);
              if (applockErrorFourth == null) {
                break missingId;
              }

              id = 2131296932;
              AppCompatImageView applockErrorFree =
                  (AppCompatImageView) ViewFinder.findChild(id, rootView);
              if (applockErrorFree == null) {
                break missingId;
              }

              // The root is cast before vSpace is looked up. A root that is not a ConstraintLayout
              // throws ClassCastException even when vSpace is absent, so that case never shows the
              // missing-view message.
              ConstraintLayout root = (ConstraintLayout) rootView;

              id = 2131297616;
              Space vSpace = (Space) ViewFinder.findChild(id, rootView);
              if (vSpace == null) {
                break missingId;
              }

              // All fourteen stored children are non-null at this point; the Barrier is checked
              // but not passed in.
              return new LockNewWindowHeaderViewBinding(root, applockErrorContainer,
                  applockErrorHintView, applockErrorBackFirst, applockErrorBackSec,
                  applockErrorBackThird, applockErrorTv, applockErrorFirst,
                  applockErrorPinCodeView, applockErrorTitle, applockErrorPinCodeFirst,
                  applockErrorPinCodeSecond, applockErrorFourth, applockErrorFree, vSpace);
            }
          }
        }
      }
    }
    // Reached only by leaving the labeled block, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
