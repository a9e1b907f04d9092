package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.RootBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.talvelor.applock.lockwindow.component.LinearLockContainerComponent;
import com.talvelor.applock.lockwindow.view.BackConstraintLayout;

/**
 * Most children are ViewStub placeholders kept as stubs. The header is exposed as its own nested
 * binding rather than as a View.
 */
public final class LockNewWindowAppBinding implements RootBinding {
  public final BackConstraintLayout rootView;

  public final FrameLayout applockNewWindowAdContainer;

  public final FrameLayout applockNewWindowPinCodeView;

  public final ViewStub applockNewWindowBottomContainer;

  public final ImageFilterView applockNewWindowIfvToolbar;

  public final View applockNewWindowDivider;

  public final ViewStub applockNewWindowBottomLayout;

  public final LinearLockContainerComponent applockNewWindowKeyBoard;

  public final ViewStub applockNewWindowPatternContainer;

  public final ViewStub applockNewWindowPinCodeLayout;

  public final LockNewWindowHeaderViewBinding applockErrorView;

  public final ViewStub applockNewWindowTopContainer;

  public final ViewStub applockNewWindowTopLayout;

  public final ViewStub applockNewWindowTrendView;

  public final ViewStub applockNewWindowWeatherView;

  public final ViewStub applockNewWindowWeekdayView;

  public LockNewWindowAppBinding(BackConstraintLayout rootView,
      FrameLayout applockNewWindowAdContainer, FrameLayout applockNewWindowPinCodeView,
      ViewStub applockNewWindowBottomContainer, ImageFilterView applockNewWindowIfvToolbar,
      View applockNewWindowDivider, ViewStub applockNewWindowBottomLayout,
      LinearLockContainerComponent applockNewWindowKeyBoard,
      ViewStub applockNewWindowPatternContainer, ViewStub applockNewWindowPinCodeLayout,
      LockNewWindowHeaderViewBinding applockErrorView, ViewStub applockNewWindowTopContainer,
      ViewStub applockNewWindowTopLayout, ViewStub applockNewWindowTrendView,
      ViewStub applockNewWindowWeatherView, ViewStub applockNewWindowWeekdayView) {
    this.rootView = rootView;
    this.applockNewWindowAdContainer = applockNewWindowAdContainer;
    this.applockNewWindowPinCodeView = applockNewWindowPinCodeView;
    this.applockNewWindowBottomContainer = applockNewWindowBottomContainer;
    this.applockNewWindowIfvToolbar = applockNewWindowIfvToolbar;
    this.applockNewWindowDivider = applockNewWindowDivider;
    this.applockNewWindowBottomLayout = applockNewWindowBottomLayout;
    this.applockNewWindowKeyBoard = applockNewWindowKeyBoard;
    this.applockNewWindowPatternContainer = applockNewWindowPatternContainer;
    this.applockNewWindowPinCodeLayout = applockNewWindowPinCodeLayout;
    this.applockErrorView = applockErrorView;
    this.applockNewWindowTopContainer = applockNewWindowTopContainer;
    this.applockNewWindowTopLayout = applockNewWindowTopLayout;
    this.applockNewWindowTrendView = applockNewWindowTrendView;
    this.applockNewWindowWeatherView = applockNewWindowWeatherView;
    this.applockNewWindowWeekdayView = applockNewWindowWeekdayView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockNewWindowAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching; attachToParent decides whether the view is added afterwards. In
   * that case parent must not be null.
   */
  public static LockNewWindowAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493260, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child looked up here is required. The lookups run in the order shown, so reordering them
   * changes which view is named when several are absent.
   */
  public static LockNewWindowAppBinding bind(View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = 2131296424;
      FrameLayout applockNewWindowAdContainer = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (applockNewWindowAdContainer == null) {
        break missingId;
      }

      id = 2131296663;
      FrameLayout applockNewWindowPinCodeView = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (applockNewWindowPinCodeView == null) {
        break missingId;
      }

      id = 2131296740;
      ViewStub applockNewWindowBottomContainer = (ViewStub) ViewFinder.findChild(id, rootView);
      if (applockNewWindowBottomContainer == null) {
        break missingId;
      }

      id = 2131296931;
      ImageFilterView applockNewWindowIfvToolbar =
          (ImageFilterView) ViewFinder.findChild(id, rootView);
      if (applockNewWindowIfvToolbar == null) {
        break missingId;
      }

      id = 2131296975;
      // Kept as a plain View; this child may be of any view type.
      View applockNewWindowDivider = ViewFinder.findChild(id, rootView);
      if (applockNewWindowDivider == null) {
        break missingId;
      }

      id = 2131297047;
      ViewStub applockNewWindowBottomLayout = (ViewStub) ViewFinder.findChild(id, rootView);
      if (applockNewWindowBottomLayout == null) {
        break missingId;
      }

      id = 2131297048;
      LinearLockContainerComponent applockNewWindowKeyBoard =
          (LinearLockContainerComponent) ViewFinder.findChild(id, rootView);
      if (applockNewWindowKeyBoard == null) {
        break missingId;
      }

      id = 2131297060;
      ViewStub applockNewWindowPatternContainer = (ViewStub) ViewFinder.findChild(id, rootView);
      if (applockNewWindowPatternContainer == null) {
        break missingId;
      }

      id = 2131297061;
      ViewStub applockNewWindowPinCodeLayout = (ViewStub) ViewFinder.findChild(id, rootView);
      if (applockNewWindowPinCodeLayout == null) {
        break missingId;
      }

      id = 2131297062;
      // Fetched as a plain View so the header's own bind can check the header's children.
      View applockErrorView = ViewFinder.findChild(id, rootView);
      if (applockErrorView == null) {
        break missingId;
      }
      // The nested bind throws on its own missing children, naming an ID inside the header, before
      // any later lookup here runs. It also requires this view to be a ConstraintLayout.
      LockNewWindowHeaderViewBinding binding_applockErrorView =
          LockNewWindowHeaderViewBinding.bind(applockErrorView);

      id = 2131297063;
      ViewStub applockNewWindowTopContainer = (ViewStub) ViewFinder.findChild(id, rootView);
      if (applockNewWindowTopContainer == null) {
        break missingId;
      }

      id = 2131297107;
      ViewStub applockNewWindowTopLayout = (ViewStub) ViewFinder.findChild(id, rootView);
      if (applockNewWindowTopLayout == null) {
        break missingId;
      }

      id = 2131297191;
      ViewStub applockNewWindowTrendView = (ViewStub) ViewFinder.findChild(id, rootView);
      if (applockNewWindowTrendView == null) {
        break missingId;
      }

      id = 2131297192;
      ViewStub applockNewWindowWeatherView = (ViewStub) ViewFinder.findChild(id, rootView);
      if (applockNewWindowWeatherView == null) {
        break missingId;
      }

      id = 2131297207;
      ViewStub applockNewWindowWeekdayView = (ViewStub) ViewFinder.findChild(id, rootView);
      if (applockNewWindowWeekdayView == null) {
        break missingId;
      }

      // The root cast is the last check. A root of another type throws ClassCastException instead
      // of the missing-view error.
      return new LockNewWindowAppBinding((BackConstraintLayout) rootView,
          applockNewWindowAdContainer, applockNewWindowPinCodeView,
          applockNewWindowBottomContainer, applockNewWindowIfvToolbar, applockNewWindowDivider,
          applockNewWindowBottomLayout, applockNewWindowKeyBoard,
          applockNewWindowPatternContainer, applockNewWindowPinCodeLayout,
          binding_applockErrorView, applockNewWindowTopContainer, applockNewWindowTopLayout,
          applockNewWindowTrendView, applockNewWindowWeatherView, applockNewWindowWeekdayView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
