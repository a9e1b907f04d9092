package com.talvelor.applock.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.applock.R;

/**
 * Binding for R.layout.lock_dialog_hide_app_guide. It holds the root plus 33 child views, and bind
 * guarantees every one of them is non-null.
 */
public final class LockDialogAldaZaBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnCloseRight;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout flAccessibility;

  @NonNull
  public final FrameLayout flAppInfo;

  @NonNull
  public final FrameLayout flDownloadedApps;

  @NonNull
  public final AppCompatImageView imgAccessibility;

  @NonNull
  public final AppCompatImageView imgAppInfoIcon;

  @NonNull
  public final AppCompatTextView tvStep2Bottom;

  @NonNull
  public final ConstraintLayout viewBgCenter;

  @NonNull
  public final ConstraintLayout viewBottomRight;

  @NonNull
  public final FrameLayout viewBtnRightContainer;

  @NonNull
  public final FrameLayout viewBtnTip2Btn;

  @NonNull
  public final ShapeableImageView viewCenterImage;

  @NonNull
  public final ShapeableImageView viewCenterImage2;

  @NonNull
  public final AppCompatImageView viewIndicatorArrow;

  @NonNull
  public final AppCompatImageView viewIndicatorImage;

  @NonNull
  public final AppCompatTextView viewRightBtnText;

  @NonNull
  public final AppCompatTextView viewTextBold;

  @NonNull
  public final AppCompatTextView viewTextCaption;

  @NonNull
  public final View viewTextColor;

  @NonNull
  public final View viewTipLine;

  @NonNull
  public final ConstraintLayout viewTipLlBg;

  @NonNull
  public final AppCompatImageView viewTipSlConnectedImage;

  @NonNull
  public final AppCompatTextView viewTipSlConnectedText;

  @NonNull
  public final ConstraintLayout viewTopBg;

  @NonNull
  public final FrameLayout viewTopBtnBg;

  @NonNull
  public final FrameLayout viewTopBtnBg2;

  @NonNull
  public final AppCompatImageView viewTopImage;

  @NonNull
  public final AppCompatTextView viewTopTextTime;

  @NonNull
  public final View viewTouchLine;

  @NonNull
  public final ConstraintLayout viewTouchLlBg;

  @NonNull
  public final AppCompatTextView viewTxtCaption;

  /**
   * Parameter order follows the field order and the order bind passes arguments. Many neighbours
   * share a type (btnClose and btnCloseRight, for example), so swapping two of them still compiles
   * but wires the wrong view.
   */
  public LockDialogAldaZaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnCloseRight,
      @NonNull ConstraintLayout clHeader, @NonNull FrameLayout flAccessibility,
      @NonNull FrameLayout flAppInfo, @NonNull FrameLayout flDownloadedApps,
      @NonNull AppCompatImageView imgAccessibility, @NonNull AppCompatImageView imgAppInfoIcon,
      @NonNull AppCompatTextView tvStep2Bottom, @NonNull ConstraintLayout viewBgCenter,
      @NonNull ConstraintLayout viewBottomRight, @NonNull FrameLayout viewBtnRightContainer,
      @NonNull FrameLayout viewBtnTip2Btn, @NonNull ShapeableImageView viewCenterImage,
      @NonNull ShapeableImageView viewCenterImage2,
      @NonNull AppCompatImageView viewIndicatorArrow,
      @NonNull AppCompatImageView viewIndicatorImage, @NonNull AppCompatTextView viewRightBtnText,
      @NonNull AppCompatTextView viewTextBold, @NonNull AppCompatTextView viewTextCaption,
      @NonNull View viewTextColor, @NonNull View viewTipLine,
      @NonNull ConstraintLayout viewTipLlBg, @NonNull AppCompatImageView viewTipSlConnectedImage,
      @NonNull AppCompatTextView viewTipSlConnectedText,
      @NonNull ConstraintLayout viewTopBg, @NonNull FrameLayout viewTopBtnBg,
      @NonNull FrameLayout viewTopBtnBg2, @NonNull AppCompatImageView viewTopImage,
      @NonNull AppCompatTextView viewTopTextTime, @NonNull View viewTouchLine,
      @NonNull ConstraintLayout viewTouchLlBg, @NonNull AppCompatTextView viewTxtCaption) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseRight = btnCloseRight;
    this.clHeader = clHeader;
    this.flAccessibility = flAccessibility;
    this.flAppInfo = flAppInfo;
    this.flDownloadedApps = flDownloadedApps;
    this.imgAccessibility = imgAccessibility;
    this.imgAppInfoIcon = imgAppInfoIcon;
    this.tvStep2Bottom = tvStep2Bottom;
    this.viewBgCenter = viewBgCenter;
    this.viewBottomRight = viewBottomRight;
    this.viewBtnRightContainer = viewBtnRightContainer;
    this.viewBtnTip2Btn = viewBtnTip2Btn;
    this.viewCenterImage = viewCenterImage;
    this.viewCenterImage2 = viewCenterImage2;
    this.viewIndicatorArrow = viewIndicatorArrow;
    this.viewIndicatorImage = viewIndicatorImage;
    this.viewRightBtnText = viewRightBtnText;
    this.viewTextBold = viewTextBold;
    this.viewTextCaption = viewTextCaption;
    this.viewTextColor = viewTextColor;
    this.viewTipLine = viewTipLine;
    this.viewTipLlBg = viewTipLlBg;
    this.viewTipSlConnectedImage = viewTipSlConnectedImage;
    this.viewTipSlConnectedText = viewTipSlConnectedText;
    this.viewTopBg = viewTopBg;
    this.viewTopBtnBg = viewTopBtnBg;
    this.viewTopBtnBg2 = viewTopBtnBg2;
    this.viewTopImage = viewTopImage;
    this.viewTopTextTime = viewTopTextTime;
    this.viewTouchLine = viewTouchLine;
    this.viewTouchLlBg = viewTouchLlBg;
    this.viewTxtCaption = viewTxtCaption;
  }

  /**
   * Returns the view given at construction, which is the layout's own root and not any parent it
   * was added to.
   */
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to be resolved against, so the
   * caller must supply LayoutParams when adding the view.
   */
  @NonNull
  public static LockDialogAldaZaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockDialogAldaZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. That way the call returns the layout root itself,
    // which bind needs, and the parent is still used to generate LayoutParams.
    View root = inflater.inflate(R.layout.lock_dialog_hide_app_guide, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose tree holds every id checked below. Checks run in a
   * fixed order, so the error names the first missing id in this sequence, not every missing one.
   */
  @NonNull
  public static LockDialogAldaZaBinding bind(@NonNull View rootView) {
    // Every view below is required; the block is left with the id of the first one missing.
    int id;
    missingId: {
      id = 2131296809;
      AppCompatImageView btnClose = D_2.c(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = 2131296855;
      AppCompatImageView btnCloseRight = D_2.c(id, rootView);
      if (btnCloseRight == null) {
        break missingId;
      }

      id = 2131297346;
      ConstraintLayout clHeader = D_2.c(id, rootView);
      if (clHeader == null) {
        break missingId;
      }

      id = 2131297347;
      FrameLayout flAccessibility = D_2.c(id, rootView);
      if (flAccessibility == null) {
        break missingId;
      }

      id = 2131297348;
      FrameLayout flAppInfo = D_2.c(id, rootView);
      if (flAppInfo == null) {
        break missingId;
      }

      id = 2131297349;
      FrameLayout flDownloadedApps = D_2.c(id, rootView);
      if (flDownloadedApps == null) {
        break missingId;
      }

      // Checked only for presence and not kept in a field. Even so, removing this id from the
      // layout makes bind throw.
      id = 2131297350;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297351;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297352;
      AppCompatImageView imgAccessibility = D_2.c(id, rootView);
      if (imgAccessibility == null) {
        break missingId;
      }

      id = 2131297353;
      AppCompatImageView imgAppInfoIcon = D_2.c(id, rootView);
      if (imgAppInfoIcon == null) {
        break missingId;
      }

      id = 2131297354;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297355;
      AppCompatTextView tvStep2Bottom = D_2.c(id, rootView);
      if (tvStep2Bottom == null) {
        break missingId;
      }

      id = 2131297356;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297357;
      ConstraintLayout viewBgCenter = D_2.c(id, rootView);
      if (viewBgCenter == null) {
        break missingId;
      }

      id = 2131297358;
      ConstraintLayout viewBottomRight = D_2.c(id, rootView);
      if (viewBottomRight == null) {
        break missingId;
      }

      id = 2131297359;
      FrameLayout viewBtnRightContainer = D_2.c(id, rootView);
      if (viewBtnRightContainer == null) {
        break missingId;
      }

      id = 2131297360;
      FrameLayout viewBtnTip2Btn = D_2.c(id, rootView);
      if (viewBtnTip2Btn == null) {
        break missingId;
      }

      id = 2131297361;
      ShapeableImageView viewCenterImage = D_2.c(id, rootView);
      if (viewCenterImage == null) {
        break missingId;
      }

      id = 2131297362;
      ShapeableImageView viewCenterImage2 = D_2.c(id, rootView);
      if (viewCenterImage2 == null) {
        break missingId;
      }

      id = 2131297363;
      AppCompatImageView viewIndicatorArrow = D_2.c(id, rootView);
      if (viewIndicatorArrow == null) {
        break missingId;
      }

      id = 2131297364;
      AppCompatImageView viewIndicatorImage = D_2.c(id, rootView);
      if (viewIndicatorImage == null) {
        break missingId;
      }

      id = 2131297365;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297366;
      AppCompatTextView viewRightBtnText = D_2.c(id, rootView);
      if (viewRightBtnText == null) {
        break missingId;
      }

      id = 2131297367;
      AppCompatTextView viewTextBold = D_2.c(id, rootView);
      if (viewTextBold == null) {
        break missingId;
      }

      id = 2131297368;
      AppCompatTextView viewTextCaption = D_2.c(id, rootView);
      if (viewTextCaption == null) {
        break missingId;
      }

      id = 2131297369;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297370;
      View viewTextColor = D_2.c(id, rootView);
      if (viewTextColor == null) {
        break missingId;
      }

      id = 2131297371;
      View viewTipLine = D_2.c(id, rootView);
      if (viewTipLine == null) {
        break missingId;
      }

      id = 2131297372;
      ConstraintLayout viewTipLlBg = D_2.c(id, rootView);
      if (viewTipLlBg == null) {
        break missingId;
      }

      id = 2131297373;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297374;
      AppCompatImageView viewTipSlConnectedImage = D_2.c(id, rootView);
      if (viewTipSlConnectedImage == null) {
        break missingId;
      }

      // These seven ids in a row are presence-only checks; none of them is stored.
      id = 2131297375;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297376;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297377;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297378;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297379;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297380;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297381;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297382;
      AppCompatTextView viewTipSlConnectedText = D_2.c(id, rootView);
      if (viewTipSlConnectedText == null) {
        break missingId;
      }

      id = 2131297383;
      ConstraintLayout viewTopBg = D_2.c(id, rootView);
      if (viewTopBg == null) {
        break missingId;
      }

      id = 2131297384;
      FrameLayout viewTopBtnBg = D_2.c(id, rootView);
      if (viewTopBtnBg == null) {
        break missingId;
      }

      id = 2131297385;
      FrameLayout viewTopBtnBg2 = D_2.c(id, rootView);
      if (viewTopBtnBg2 == null) {
        break missingId;
      }

      id = 2131297386;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297387;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297388;
      AppCompatImageView viewTopImage = D_2.c(id, rootView);
      if (viewTopImage == null) {
        break missingId;
      }

      id = 2131297389;
      AppCompatTextView viewTopTextTime = D_2.c(id, rootView);
      if (viewTopTextTime == null) {
        break missingId;
      }

      id = 2131297390;
      View viewTouchLine = D_2.c(id, rootView);
      if (viewTouchLine == null) {
        break missingId;
      }

      id = 2131297391;
      ConstraintLayout viewTouchLlBg = D_2.c(id, rootView);
      if (viewTouchLlBg == null) {
        break missingId;
      }

      // Another run of presence-only ids. Every one is still required for bind to succeed.
      id = 2131297392;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297393;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297394;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297395;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297396;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297397;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297398;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297399;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297400;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      id = 2131297401;
      AppCompatTextView viewTxtCaption = D_2.c(id, rootView);
      if (viewTxtCaption == null) {
        break missingId;
      }

      id = 2131297828;
      if (D_2.c(id, rootView) == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Arguments
      // must keep the constructor's order.
      return new LockDialogAldaZaBinding((ConstraintLayout) rootView, btnClose,
          btnCloseRight, clHeader, flAccessibility, flAppInfo, flDownloadedApps, imgAccessibility,
          imgAppInfoIcon, tvStep2Bottom, viewBgCenter, viewBottomRight, viewBtnRightContainer,
          viewBtnTip2Btn, viewCenterImage, viewCenterImage2, viewIndicatorArrow, viewIndicatorImage,
          viewRightBtnText, viewTextBold, viewTextCaption, viewTextColor, viewTipLine, viewTipLlBg,
          viewTipSlConnectedImage, viewTipSlConnectedText, viewTopBg, viewTopBtnBg, viewTopBtnBg2,
          viewTopImage, viewTopTextTime, viewTouchLine, viewTouchLlBg, viewTxtCaption);
    }
    // Converts the int id into its "package:type/entry" name for the message. An id unknown to
    // these resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException whose text carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
