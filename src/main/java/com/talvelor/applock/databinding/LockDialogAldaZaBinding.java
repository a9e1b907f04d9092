/*
 * Wraps the view tree inflated from lock_dialog_hide_app_guide and exposes its required children
 * as public final fields. inflate creates the tree and hands the root to bind. bind looks up each
 * required id below the root in a fixed order, stops at the first one that is absent and throws,
 * and otherwise passes the found views to the constructor, which only stores them. Nothing in the
 * class reassigns a field after construction, so one binding instance stays tied to the one tree
 * it was built from.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.applock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot can be handed to any code that takes a binding's root view.
 */
public final class LockDialogAldaZaBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to ConstraintLayout. A layout whose root is another
   * type gets through every lookup and then fails on that cast with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view fields from here on hold children found by bind. When the binding is built through
   * bind, none of them is null, because bind throws before it reaches the constructor if any
   * lookup fails.
   */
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

  /**
   * A Material ShapeableImageView rather than an AppCompat image view, so shape appearance
   * settings apply to this view and to viewCenterImage2.
   */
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

  /**
   * Typed as plain View, like viewTipLine and viewTouchLine, so only View methods are available
   * without a cast.
   */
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
   * Returns rootView unchanged, so the root handed out is the same ConstraintLayout that the
   * children were searched under.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has nothing to build layout params from, so the root's
   * layout_ attributes are dropped until the view is added to some container.
   */
  @NonNull
  public static LockDialogAldaZaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the addView branch never runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when the view will be attached. That way LayoutInflater
   * returns the new root itself rather than the parent, while the parent still supplies correctly
   * typed layout params.
   */
  @NonNull
  public static LockDialogAldaZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_dialog_hide_app_guide, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing-view exception leaves the root already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one produced by inflate. The lookups run
   * in the order below, and the first absent id ends the search.
   */
  @NonNull
  public static LockDialogAldaZaBinding bind(@NonNull View rootView) {
    // Every view below is required; the block is left with the id of the first one missing.
    int id;
    // The labelled block stands in for early returns. Each failed lookup breaks out with id still
    // set to the id just tried, and the return at the end of the block is reached only when no
    // lookup failed.
    missingId: {
      id = 2131296809;
      // findChildViewById searches the subtrees of rootView's direct children, not rootView
      // itself, and returns null when nothing matches; the null check after each lookup relies on
      // that. If an id occurs more than once, the match in the earliest child subtree wins. The
      // generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Example: if btnClose is found but this lookup returns null, id already holds 2131296855
      // when the break runs. The exception then names that resource, and no later id is tried.
      id = 2131296855;
      AppCompatImageView btnCloseRight = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRight == null) {
        break missingId;
      }

      id = 2131297346;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = 2131297347;
      FrameLayout flAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (flAccessibility == null) {
        break missingId;
      }

      id = 2131297348;
      FrameLayout flAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (flAppInfo == null) {
        break missingId;
      }

      id = 2131297349;
      FrameLayout flDownloadedApps = ViewBindings.findChildViewById(rootView, id);
      if (flDownloadedApps == null) {
        break missingId;
      }

      // Only the presence of this id is tested. No field keeps the view, yet bind still throws if
      // the layout lacks it.
      id = 2131297350;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297351;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297352;
      AppCompatImageView imgAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessibility == null) {
        break missingId;
      }

      id = 2131297353;
      AppCompatImageView imgAppInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppInfoIcon == null) {
        break missingId;
      }

      id = 2131297354;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297355;
      // Looked up between presence-only checks. The lookup order, not the field order, decides
      // which id a failure reports when several are missing.
      AppCompatTextView tvStep2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Bottom == null) {
        break missingId;
      }

      id = 2131297356;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297357;
      ConstraintLayout viewBgCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewBgCenter == null) {
        break missingId;
      }

      id = 2131297358;
      ConstraintLayout viewBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomRight == null) {
        break missingId;
      }

      id = 2131297359;
      FrameLayout viewBtnRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnRightContainer == null) {
        break missingId;
      }

      id = 2131297360;
      FrameLayout viewBtnTip2Btn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnTip2Btn == null) {
        break missingId;
      }

      id = 2131297361;
      ShapeableImageView viewCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterImage == null) {
        break missingId;
      }

      id = 2131297362;
      ShapeableImageView viewCenterImage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterImage2 == null) {
        break missingId;
      }

      id = 2131297363;
      AppCompatImageView viewIndicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorArrow == null) {
        break missingId;
      }

      id = 2131297364;
      AppCompatImageView viewIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorImage == null) {
        break missingId;
      }

      id = 2131297365;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297366;
      AppCompatTextView viewRightBtnText = ViewBindings.findChildViewById(rootView, id);
      if (viewRightBtnText == null) {
        break missingId;
      }

      id = 2131297367;
      AppCompatTextView viewTextBold = ViewBindings.findChildViewById(rootView, id);
      if (viewTextBold == null) {
        break missingId;
      }

      id = 2131297368;
      AppCompatTextView viewTextCaption = ViewBindings.findChildViewById(rootView, id);
      if (viewTextCaption == null) {
        break missingId;
      }

      id = 2131297369;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297370;
      // Declared as plain View, so any view class under this id satisfies the lookup, and no
      // ClassCastException can arise here; the same holds for viewTipLine and viewTouchLine.
      View viewTextColor = ViewBindings.findChildViewById(rootView, id);
      if (viewTextColor == null) {
        break missingId;
      }

      id = 2131297371;
      View viewTipLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTipLine == null) {
        break missingId;
      }

      id = 2131297372;
      ConstraintLayout viewTipLlBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTipLlBg == null) {
        break missingId;
      }

      id = 2131297373;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297374;
      AppCompatImageView viewTipSlConnectedImage = ViewBindings.findChildViewById(rootView, id);
      if (viewTipSlConnectedImage == null) {
        break missingId;
      }

      // A run of presence-only checks starts here. Removing any of these ids from the layout makes
      // bind throw with that id's name, even though the binding never exposes the view.
      id = 2131297375;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297376;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297377;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297378;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297379;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297380;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297381;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297382;
      AppCompatTextView viewTipSlConnectedText = ViewBindings.findChildViewById(rootView, id);
      if (viewTipSlConnectedText == null) {
        break missingId;
      }

      id = 2131297383;
      ConstraintLayout viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = 2131297384;
      FrameLayout viewTopBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBtnBg == null) {
        break missingId;
      }

      id = 2131297385;
      FrameLayout viewTopBtnBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBtnBg2 == null) {
        break missingId;
      }

      id = 2131297386;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297387;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297388;
      AppCompatImageView viewTopImage = ViewBindings.findChildViewById(rootView, id);
      if (viewTopImage == null) {
        break missingId;
      }

      id = 2131297389;
      AppCompatTextView viewTopTextTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTextTime == null) {
        break missingId;
      }

      id = 2131297390;
      View viewTouchLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchLine == null) {
        break missingId;
      }

      id = 2131297391;
      ConstraintLayout viewTouchLlBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchLlBg == null) {
        break missingId;
      }

      // Another run of presence-only checks. Only the first failure is seen, so when several of
      // these are missing the exception names the earliest one in this sequence.
      id = 2131297392;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297393;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297394;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297395;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297396;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297397;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297398;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297399;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297400;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297401;
      AppCompatTextView viewTxtCaption = ViewBindings.findChildViewById(rootView, id);
      if (viewTxtCaption == null) {
        break missingId;
      }

      // The last check is also presence-only and comes after the final bound view, so the
      // constructor runs only when this id is found too.
      id = 2131297828;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root of another type therefore passes
      // every check and ends in ClassCastException rather than the missing-view exception.
      return new LockDialogAldaZaBinding((ConstraintLayout) rootView, btnClose,
          btnCloseRight, clHeader, flAccessibility, flAppInfo, flDownloadedApps, imgAccessibility,
          imgAppInfoIcon, tvStep2Bottom, viewBgCenter, viewBottomRight, viewBtnRightContainer,
          viewBtnTip2Btn, viewCenterImage, viewCenterImage2, viewIndicatorArrow, viewIndicatorImage,
          viewRightBtnText, viewTextBold, viewTextCaption, viewTextColor, viewTipLine, viewTipLlBg,
          viewTipSlConnectedImage, viewTipSlConnectedText, viewTopBg, viewTopBtnBg, viewTopBtnBg2,
          viewTopImage, viewTopTextTime, viewTouchLine, viewTouchLlBg, viewTxtCaption);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name for
    // the message, and throws Resources.NotFoundException instead if the id is not known to these
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a layout without a required view, not a null argument. Code
    // that must survive a mismatched layout has to catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
