/*
 * Wraps an inflated layout rooted in a ConstraintLayout and exposes twelve of its descendants as
 * final fields. These include image views, a PIN view, a pattern component, clip views, a SeekBar
 * and a ViewStub. inflate builds the hierarchy from a fixed layout resource and passes its root to
 * bind. bind checks sixteen ids in a fixed order and throws on the first one it cannot find. Two
 * ConstraintLayouts and two Spaces must be present for binding to succeed, but they do not end up
 * in fields.
 */
package com.talvelor.applock.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockActivityThemeCustomBinding implements ViewBinding {
  /**
   * When built through bind, this is the view passed to bind, and every child field was found
   * beneath it.
   */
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

  /**
   * Holds the stub itself. After ViewStub.inflate() replaces the stub in the hierarchy, this field
   * still refers to the detached stub, not to the inflated view.
   */
  public final ViewStub viewStub;

  /**
   * Stores the references without null checks; bind guarantees non-null values only for instances
   * it creates.
   */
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
  public final View getRoot() {
    return rootView;
  }

  public static LockActivityThemeCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it below.
   */
  public static LockActivityThemeCustomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent supplying only layout params, and the manual
    // addView keeps the same root for bind.
    View root = inflater.inflate(2131493147, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order written. A missing pinLayout (2131296959) is reported even if
   * clipViewLayout, patternView and later views are also absent, because those are never reached.
   */
  public static LockActivityThemeCustomBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296502;
      ClipView clipView = ViewBindings.findChildViewById(rootView, 2131296502);
      if (clipView == null) {
        break missingId;
      }

      id = 2131296809;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, 2131296809);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131296811;
      AppCompatImageView sampleImage = ViewBindings.findChildViewById(rootView, 2131296811);
      if (sampleImage == null) {
        break missingId;
      }

      id = 2131296862;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, 2131296862);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296954;
      ThemePinCodeView pinCodeView = ViewBindings.findChildViewById(rootView, 2131296954);
      if (pinCodeView == null) {
        break missingId;
      }

      id = 2131296959;
      // This container must exist for binding to succeed, though no field keeps it.
      ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, 2131296959);
      if (pinLayout == null) {
        break missingId;
      }

      id = 2131296961;
      ClipViewLayout clipViewLayout = ViewBindings.findChildViewById(rootView, 2131296961);
      if (clipViewLayout == null) {
        break missingId;
      }

      id = 2131296967;
      // Like pinLayout, this container is a required presence check with no matching field.
      ConstraintLayout patternLayout = ViewBindings.findChildViewById(rootView, 2131296967);
      if (patternLayout == null) {
        break missingId;
      }

      id = 2131297212;
      PatternViewComponent patternView = ViewBindings.findChildViewById(rootView, 2131297212);
      if (patternView == null) {
        break missingId;
      }

      id = 2131297237;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, 2131297237);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131297432;
      SeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, 2131297432);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = 2131297481;
      // Both Space lookups are presence checks: binding fails without either one, but neither
      // reaches the constructor.
      Space space = ViewBindings.findChildViewById(rootView, 2131297481);
      if (space == null) {
        break missingId;
      }

      id = 2131297488;
      Space space0 = ViewBindings.findChildViewById(rootView, 2131297488);
      if (space0 == null) {
        break missingId;
      }

      id = 2131297643;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131297643);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297761;
      AppCompatTextView saveText = ViewBindings.findChildViewById(rootView, 2131297761);
      if (saveText == null) {
        break missingId;
      }

      id = 2131297910;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, 2131297910);
      if (viewStub == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException after all sixteen lookups have passed.
      return new LockActivityThemeCustomBinding((ConstraintLayout) rootView, clipView,
          backgroundImage, sampleImage, iconImage, pinCodeView, clipViewLayout,
          patternView, panelLayout, opacitySeekBar, titleText, saveText, viewStub);
    }
    // Because id was set just before the failing lookup, the message gives the resource name of
    // that view and not of any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
