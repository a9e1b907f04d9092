/*
 * Gives typed access to the lock window header: tip, fingerprint tip and forget texts, five image
 * views, two PinNumberIndicatorViews, two frames, a LinearLayout and a Space. bind checks the
 * first four children with nested null tests, one of them a Barrier that is required but not kept.
 * It then checks the rest with early breaks, and whichever check fails leaves id naming that view
 * for the NullPointerException. The constructor stores many arguments under two names, so a change
 * made through either name acts on the same view. Instances come from inflate or from
 * LockNewWindowAppBinding.bind, which passes in one of its own children.
 */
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

public final class LockNewWindowHeaderViewBinding implements RootBinding {
  /**
   * Returned by getRoot; contentLayout holds the same ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * Also stored as iconRow and gravityLayout.
   */
  public final LinearLayout applockErrorContainer;

  /**
   * tipText is the same object.
   */
  public final GestureChangeTextView tipTextView;

  public final AppCompatImageView appIconView;

  public final AppCompatImageView headerLogoView;

  /**
   * fingerprintIcon is the same object.
   */
  public final AppCompatImageView fingerprintView;

  /**
   * tipRow is the same ShapeTextView.
   */
  public final ShapeTextView fingerprintTipText;

  /**
   * A FrameLayout, not a ViewStub; extraArea is the same object.
   */
  public final FrameLayout thirdStub;

  /**
   * layoutContainer is the same FrameLayout.
   */
  public final FrameLayout menuView;

  public final AppCompatTextView forgetText;

  /**
   * Both PIN indicators are required. pinIndicatorView aliases this one, and sixPinIndicatorView
   * aliases sixPinIndicator.
   */
  public final PinNumberIndicatorView fourPinIndicator;

  public final PinNumberIndicatorView sixPinIndicator;

  // The same views under the names LinearLockContainerComponent reads.
  public final GestureChangeTextView tipText;

  public final PinNumberIndicatorView pinIndicatorView;

  public final PinNumberIndicatorView sixPinIndicatorView;

  /**
   * Set from appIconView; secondIcon likewise shares headerLogoView.
   */
  public final AppCompatImageView lockIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView fingerprintIcon;

  /**
   * helpIcon and fifthIcon are both set from the fifthIcon argument, so they are one view.
   */
  public final AppCompatImageView helpIcon;

  public final AppCompatImageView fifthIcon;

  public final AppCompatImageView relockView;

  /**
   * patternArea refers to this same Space.
   */
  public final Space vSpace;

  // The header's root and groups under the names LinearLockContainerComponent's layout code reads:
  // the icon row (a LinearLayout inside the menuView frame), the banner frame of plans 4 and 6 and
  // the spacer it replaces.
  public final ConstraintLayout contentLayout;

  public final FrameLayout layoutContainer;

  public final LinearLayout iconRow;

  public final LinearLayout gravityLayout;

  public final ShapeTextView tipRow;

  public final FrameLayout extraArea;

  public final Space patternArea;

  /**
   * Takes 15 views and assigns them to 29 fields. Each alias gets the same argument as its
   * partner, so the two can never hold different views.
   */
  public LockNewWindowHeaderViewBinding(ConstraintLayout rootView,
      LinearLayout applockErrorContainer, GestureChangeTextView tipTextView,
      AppCompatImageView appIconView, AppCompatImageView headerLogoView,
      AppCompatImageView fingerprintView, ShapeTextView fingerprintTipText,
      FrameLayout thirdStub, FrameLayout menuView,
      AppCompatTextView forgetText, PinNumberIndicatorView fourPinIndicator,
      PinNumberIndicatorView sixPinIndicator, AppCompatImageView fifthIcon,
      AppCompatImageView relockView, Space vSpace) {
    this.rootView = rootView;
    this.applockErrorContainer = applockErrorContainer;
    this.tipTextView = tipTextView;
    this.appIconView = appIconView;
    this.headerLogoView = headerLogoView;
    this.fingerprintView = fingerprintView;
    this.fingerprintTipText = fingerprintTipText;
    this.thirdStub = thirdStub;
    this.menuView = menuView;
    this.forgetText = forgetText;
    this.fourPinIndicator = fourPinIndicator;
    this.sixPinIndicator = sixPinIndicator;
    this.tipText = tipTextView;
    this.pinIndicatorView = fourPinIndicator;
    this.sixPinIndicatorView = sixPinIndicator;
    this.lockIcon = appIconView;
    this.secondIcon = headerLogoView;
    this.fingerprintIcon = fingerprintView;
    this.helpIcon = fifthIcon;
    this.fifthIcon = fifthIcon;
    this.relockView = relockView;
    this.vSpace = vSpace;
    this.contentLayout = rootView;
    this.layoutContainer = menuView;
    this.iconRow = applockErrorContainer;
    this.gravityLayout = applockErrorContainer;
    this.tipRow = fingerprintTipText;
    this.extraArea = thirdStub;
    this.patternArea = vSpace;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockNewWindowHeaderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockNewWindowHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493261, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockNewWindowHeaderViewBinding bind(View rootView) {
    // Assigned before every lookup, so when the labelled block is left early it names the view
    // whose lookup gave null.
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = 2131296319;
      LinearLayout applockErrorContainer = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (applockErrorContainer != null) {
        id = 2131296344;
        GestureChangeTextView tipTextView =
            (GestureChangeTextView) ViewFinder.findChild(id, rootView);
        if (tipTextView != null) {
          id = 2131296392;
          AppCompatImageView appIconView =
              (AppCompatImageView) ViewFinder.findChild(id, rootView);
          if (appIconView != null) {
            id = 2131296415;
            // The Barrier must exist but is not passed on. If it, or any of the three views above,
            // is null, control drops out of the nested ifs to the exception with that ID.
            Barrier barrier = (Barrier) ViewFinder.findChild(id, rootView);
            if (barrier != null) {
              id = 2131296652;
              AppCompatImageView headerLogoView =
                  (AppCompatImageView) ViewFinder.findChild(id, rootView);
              // From here a null breaks out instead of nesting, with the same result for the error
              // message.
              if (headerLogoView == null) {
                break missingId;
              }

              id = 2131296653;
              AppCompatImageView fingerprintView =
                  (AppCompatImageView) ViewFinder.findChild(id, rootView);
              if (fingerprintView == null) {
                break missingId;
              }

              id = 2131296655;
              ShapeTextView fingerprintTipText = (ShapeTextView) ViewFinder.findChild(id, rootView);
              if (fingerprintTipText == null) {
                break missingId;
              }

              id = 2131296656;
              FrameLayout thirdStub = (FrameLayout) ViewFinder.findChild(id, rootView);
              if (thirdStub == null) {
                break missingId;
              }

              id = 2131296664;
              FrameLayout menuView =
                  (FrameLayout) ViewFinder.findChild(id, rootView);
              if (menuView == null) {
                break missingId;
              }

              id = 2131296747;
              AppCompatTextView forgetText =
                  (AppCompatTextView) ViewFinder.findChild(id, rootView);
              if (forgetText == null) {
                break missingId;
              }

              id = 2131296774;
              PinNumberIndicatorView fourPinIndicator =
                  (PinNumberIndicatorView) ViewFinder.findChild(id, rootView);
              if (fourPinIndicator == null) {
                break missingId;
              }

              id = 2131296775;
              PinNumberIndicatorView sixPinIndicator =
                  (PinNumberIndicatorView) ViewFinder.findChild(id, rootView);
              if (sixPinIndicator == null) {
                break missingId;
              }

              id = 2131296846;
              AppCompatImageView fifthIcon =
                  (AppCompatImageView) ViewFinder.findChild(id, rootView);
              if (fifthIcon == null) {
                break missingId;
              }

              id = 2131296932;
              AppCompatImageView relockView =
                  (AppCompatImageView) ViewFinder.findChild(id, rootView);
              if (relockView == null) {
                break missingId;
              }

              // Cast before the last lookup, so a root that is not a ConstraintLayout throws
              // ClassCastException even when vSpace is also missing.
              ConstraintLayout root = (ConstraintLayout) rootView;

              id = 2131297616;
              Space vSpace = (Space) ViewFinder.findChild(id, rootView);
              if (vSpace == null) {
                break missingId;
              }

              // The root is passed once but ends up in both rootView and contentLayout.
              return new LockNewWindowHeaderViewBinding(root, applockErrorContainer,
                  tipTextView, appIconView, headerLogoView,
                  fingerprintView, fingerprintTipText, thirdStub,
                  menuView, forgetText, fourPinIndicator,
                  sixPinIndicator, fifthIcon, relockView, vSpace);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
