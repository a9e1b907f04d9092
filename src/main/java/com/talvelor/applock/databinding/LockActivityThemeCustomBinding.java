package com.talvelor.applock.databinding;

import T1.D_2;

import Y2.a_2;

import android.ac.be.core.component.PatternViewComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.applock.widge.ThemePinCodeView;
import com.talvelor.bases.widge.clipe.ClipView;
import com.talvelor.bases.widge.clipe.ClipViewLayout;

/**
 * Holds the views of one inflated layout. Every field is non-null once built through bind.
 */
public final class LockActivityThemeCustomBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final ClipView clipView;

  public final AppCompatImageView backgroundImage;

  public final AppCompatImageView sampleImage;

  public final AppCompatImageView iconImage;

  public final ThemePinCodeView pinCodeView;

  public final ClipViewLayout clipViewLayout;

  public final PatternViewComponent patternView;

  public final ConstraintLayout panelLayout;

  public final SeekBar opacitySeekBar;

  public final AppCompatTextView titleText;

  public final AppCompatTextView saveText;

  public final ViewStub viewStub;

  public LockActivityThemeCustomBinding(ConstraintLayout rootView,
      ClipView clipView, AppCompatImageView backgroundImage,
      AppCompatImageView sampleImage, AppCompatImageView iconImage,
      ThemePinCodeView pinCodeView,
      ClipViewLayout clipViewLayout, PatternViewComponent patternView,
      ConstraintLayout panelLayout, SeekBar opacitySeekBar,
      AppCompatTextView titleText,
      AppCompatTextView saveText, ViewStub viewStub) {
    this.rootView = rootView;
    this.clipView = clipView;
    this.backgroundImage = backgroundImage;
    this.sampleImage = sampleImage;
    this.iconImage = iconImage;
    this.pinCodeView = pinCodeView;
    this.clipViewLayout = clipViewLayout;
    this.patternView = patternView;
    this.panelLayout = panelLayout;
    this.opacitySeekBar = opacitySeekBar;
    this.titleText = titleText;
    this.saveText = saveText;
    this.viewStub = viewStub;
  }

  @Override
  public final View b() {
    return rootView;
  }

  public static LockActivityThemeCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityThemeCustomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not parent. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(2131493147, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order and the first null one is reported. The root is cast to
   * ConstraintLayout last, so a different root type fails only after all views were found.
   */
  public static LockActivityThemeCustomBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296502;
      ClipView clipView = (ClipView) D_2.c(2131296502, rootView);
      if (clipView == null) {
        break missingId;
      }

      id = 2131296809;
      AppCompatImageView backgroundImage = (AppCompatImageView) D_2.c(2131296809, rootView);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131296811;
      AppCompatImageView sampleImage = (AppCompatImageView) D_2.c(2131296811, rootView);
      if (sampleImage == null) {
        break missingId;
      }

      id = 2131296862;
      AppCompatImageView iconImage = (AppCompatImageView) D_2.c(2131296862, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296954;
      ThemePinCodeView pinCodeView = (ThemePinCodeView) D_2.c(2131296954, rootView);
      if (pinCodeView == null) {
        break missingId;
      }

      // This layout, patternLayout and both Space views are required but not kept. Any of them
      // missing still makes bind throw.
      id = 2131296959;
      ConstraintLayout pinLayout = (ConstraintLayout) D_2.c(2131296959, rootView);
      if (pinLayout == null) {
        break missingId;
      }

      id = 2131296961;
      ClipViewLayout clipViewLayout = (ClipViewLayout) D_2.c(2131296961, rootView);
      if (clipViewLayout == null) {
        break missingId;
      }

      id = 2131296967;
      ConstraintLayout patternLayout = (ConstraintLayout) D_2.c(2131296967, rootView);
      if (patternLayout == null) {
        break missingId;
      }

      id = 2131297212;
      PatternViewComponent patternView = (PatternViewComponent) D_2.c(2131297212, rootView);
      if (patternView == null) {
        break missingId;
      }

      id = 2131297237;
      ConstraintLayout panelLayout = (ConstraintLayout) D_2.c(2131297237, rootView);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131297432;
      SeekBar opacitySeekBar = (SeekBar) D_2.c(2131297432, rootView);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = 2131297481;
      Space space = (Space) D_2.c(2131297481, rootView);
      if (space == null) {
        break missingId;
      }

      id = 2131297488;
      Space space0 = (Space) D_2.c(2131297488, rootView);
      if (space0 == null) {
        break missingId;
      }

      id = 2131297643;
      AppCompatTextView titleText = (AppCompatTextView) D_2.c(2131297643, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297761;
      AppCompatTextView saveText = (AppCompatTextView) D_2.c(2131297761, rootView);
      if (saveText == null) {
        break missingId;
      }

      // A ViewStub is removed from its parent once inflated. bind must therefore run while the
      // stub is still in place, or this lookup fails.
      id = 2131297910;
      ViewStub viewStub = (ViewStub) D_2.c(2131297910, rootView);
      if (viewStub == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The three AppCompatImageView and two
      // AppCompatTextView arguments share types, so a swap compiles silently.
      return new LockActivityThemeCustomBinding((ConstraintLayout) rootView, clipView,
          backgroundImage, sampleImage, iconImage, pinCodeView, clipViewLayout,
          patternView, panelLayout, opacitySeekBar, titleText, saveText, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
