/*
 * Gives typed access to a password step layout whose root is a LockPasswordStepComponent. bind
 * requires two divider views and three LockPasswordStepIndex views; it keeps the root and the
 * dividers and only checks that the step indexes exist. The first missing child, dividers before
 * indexes, ends bind with a NullPointerException that names its ID.
 */
package com.talvelor.applock.databinding;

import views.ViewFinder;

import binding.RootBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvelor.applock.startup.password.fragments.LockPasswordStepComponent;
import com.talvelor.applock.widge.LockPasswordStepIndex;

public final class LockPasswordStepBinding implements RootBinding {
  public final LockPasswordStepComponent rootView;

  public final View stepDivider;

  public final View stepDivider2;

  public LockPasswordStepBinding(LockPasswordStepComponent rootView, View stepDivider,
      View stepDivider2) {
    this.rootView = rootView;
    this.stepDivider = stepDivider;
    this.stepDivider2 = stepDivider2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockPasswordStepBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockPasswordStepBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView does it afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(2131493265, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockPasswordStepBinding bind(View rootView) {
    int id;
    // Breaks out with the ID of the first required view that is missing.
    missingId: {
      id = 2131297523;
      View stepDivider = ViewFinder.findChild(id, rootView);
      // The dividers are tested with nested ifs and the indexes with breaks; in both cases a null
      // leaves id naming that view.
      if (stepDivider != null) {
        id = 2131297524;
        View stepDivider2 = ViewFinder.findChild(id, rootView);
        if (stepDivider2 != null) {
          id = 2131297525;
          LockPasswordStepIndex stepIndex1 = (LockPasswordStepIndex) ViewFinder.findChild(id, rootView);
          if (stepIndex1 == null) {
            break missingId;
          }

          id = 2131297526;
          LockPasswordStepIndex stepIndex2 = (LockPasswordStepIndex) ViewFinder.findChild(id, rootView);
          if (stepIndex2 == null) {
            break missingId;
          }

          id = 2131297527;
          LockPasswordStepIndex stepIndex3 = (LockPasswordStepIndex) ViewFinder.findChild(id, rootView);
          if (stepIndex3 == null) {
            break missingId;
          }

          // The root is cast only after all five children are found, so a root of another type
          // throws ClassCastException, not the missing-view error.
          return new LockPasswordStepBinding((LockPasswordStepComponent) rootView, stepDivider,
              stepDivider2);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
