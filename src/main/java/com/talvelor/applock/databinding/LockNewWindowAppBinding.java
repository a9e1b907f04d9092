/*
 * Gives typed access to the lock window layout: two frames, an image filter view, a divider, the
 * lock container component, a nested header binding, and several ViewStubs that this binding holds
 * but never inflates. inflate builds the tree and bind looks up each required child in a fixed
 * order, stopping at the first null with a NullPointerException that names that ID. The header
 * child is bound through LockNewWindowHeaderViewBinding.bind in the same pass, so its required
 * views are checked too. Some fields are second names for objects already held and always point at
 * the same instance.
 */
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

public final class LockNewWindowAppBinding implements RootBinding {
  /**
   * Returned by getRoot; root holds the same object.
   */
  public final BackConstraintLayout rootLayout;

  public final FrameLayout bottomFrame;

  public final FrameLayout applockNewWindowPinCodeView;

  /**
   * A ViewStub is removed from the hierarchy once inflated, so after a caller inflates it this
   * field still points at the detached stub, not at the inflated content.
   */
  public final ViewStub firstStub;

  public final ImageFilterView imageFilter;

  public final View dividerView;

  public final ViewStub secondStub;

  public final LinearLockContainerComponent containerComponent;

  public final ViewStub patternStub;

  public final ViewStub pincodeStub;

  /**
   * Created by the header's own bind before this constructor runs, so every header field has
   * already been checked.
   */
  public final LockNewWindowHeaderViewBinding headerBinding;

  // The same views under the names LinearLockContainerComponent and the dialogs read.
  public final BackConstraintLayout root;
  public final LinearLockContainerComponent mainLayout;

  public final LockNewWindowHeaderViewBinding content;

  /**
   * Set from the bottomFrame argument, so it is the same FrameLayout.
   */
  public final FrameLayout adContainer;

  /**
   * Set from the dividerView argument.
   */
  public final View adDivider;

  public final ViewStub sixPincodeStub;

  public final ViewStub sixthStub;

  public final ViewStub seventhStub;

  public final ViewStub eighthStub;

  public final ViewStub ninthStub;

  /**
   * Receives each view once and fills the five alias fields from the same arguments, so 16
   * parameters cover 21 fields.
   */
  public LockNewWindowAppBinding(BackConstraintLayout rootView,
      FrameLayout bottomFrame, FrameLayout applockNewWindowPinCodeView,
      ViewStub firstStub, ImageFilterView imageFilter,
      View dividerView, ViewStub secondStub,
      LinearLockContainerComponent containerComponent,
      ViewStub patternStub, ViewStub pincodeStub,
      LockNewWindowHeaderViewBinding headerBinding, ViewStub sixPincodeStub,
      ViewStub sixthStub, ViewStub seventhStub,
      ViewStub eighthStub, ViewStub ninthStub) {
    this.rootLayout = rootView;
    this.bottomFrame = bottomFrame;
    this.applockNewWindowPinCodeView = applockNewWindowPinCodeView;
    this.firstStub = firstStub;
    this.imageFilter = imageFilter;
    this.dividerView = dividerView;
    this.secondStub = secondStub;
    this.containerComponent = containerComponent;
    this.patternStub = patternStub;
    this.pincodeStub = pincodeStub;
    this.headerBinding = headerBinding;
    this.root = rootView;
    this.mainLayout = containerComponent;
    this.content = headerBinding;
    this.adContainer = bottomFrame;
    this.adDivider = dividerView;
    this.sixPincodeStub = sixPincodeStub;
    this.sixthStub = sixthStub;
    this.seventhStub = seventhStub;
    this.eighthStub = eighthStub;
    this.ninthStub = ninthStub;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static LockNewWindowAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockNewWindowAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. addView attaches the root and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131493260, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockNewWindowAppBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that came back
    // null.
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = 2131296424;
      FrameLayout bottomFrame = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (bottomFrame == null) {
        break missingId;
      }

      id = 2131296663;
      FrameLayout applockNewWindowPinCodeView = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (applockNewWindowPinCodeView == null) {
        break missingId;
      }

      id = 2131296740;
      ViewStub firstStub = (ViewStub) ViewFinder.findChild(id, rootView);
      if (firstStub == null) {
        break missingId;
      }

      id = 2131296931;
      ImageFilterView imageFilter =
          (ImageFilterView) ViewFinder.findChild(id, rootView);
      if (imageFilter == null) {
        break missingId;
      }

      id = 2131296975;
      View dividerView = ViewFinder.findChild(id, rootView);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131297047;
      ViewStub secondStub = (ViewStub) ViewFinder.findChild(id, rootView);
      if (secondStub == null) {
        break missingId;
      }

      id = 2131297048;
      LinearLockContainerComponent containerComponent =
          (LinearLockContainerComponent) ViewFinder.findChild(id, rootView);
      if (containerComponent == null) {
        break missingId;
      }

      id = 2131297060;
      ViewStub patternStub = (ViewStub) ViewFinder.findChild(id, rootView);
      if (patternStub == null) {
        break missingId;
      }

      id = 2131297061;
      ViewStub pincodeStub = (ViewStub) ViewFinder.findChild(id, rootView);
      if (pincodeStub == null) {
        break missingId;
      }

      id = 2131297062;
      // Found as a plain View and then handed to the header binding's bind.
      View headerBinding = ViewFinder.findChild(id, rootView);
      if (headerBinding == null) {
        break missingId;
      }
      // A missing view inside the header throws here with the header's own ID, before the
      // remaining stubs are looked up.
      LockNewWindowHeaderViewBinding binding_applockErrorView =
          LockNewWindowHeaderViewBinding.bind(headerBinding);

      id = 2131297063;
      ViewStub sixPincodeStub = (ViewStub) ViewFinder.findChild(id, rootView);
      if (sixPincodeStub == null) {
        break missingId;
      }

      id = 2131297107;
      ViewStub sixthStub = (ViewStub) ViewFinder.findChild(id, rootView);
      if (sixthStub == null) {
        break missingId;
      }

      id = 2131297191;
      ViewStub seventhStub = (ViewStub) ViewFinder.findChild(id, rootView);
      if (seventhStub == null) {
        break missingId;
      }

      id = 2131297192;
      ViewStub eighthStub = (ViewStub) ViewFinder.findChild(id, rootView);
      if (eighthStub == null) {
        break missingId;
      }

      id = 2131297207;
      ViewStub ninthStub = (ViewStub) ViewFinder.findChild(id, rootView);
      if (ninthStub == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a BackConstraintLayout throws
      // ClassCastException only after all lookups succeed.
      return new LockNewWindowAppBinding((BackConstraintLayout) rootView,
          bottomFrame, applockNewWindowPinCodeView,
          firstStub, imageFilter, dividerView,
          secondStub, containerComponent,
          patternStub, pincodeStub,
          binding_applockErrorView, sixPincodeStub, sixthStub,
          seventhStub, eighthStub, ninthStub);
    }
    // Builds the message from the resource name of the failing ID; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
