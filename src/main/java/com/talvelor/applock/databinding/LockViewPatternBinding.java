/*
 * Binds a ConstraintLayout-rooted layout that holds a ViewStub, a title text and a
 * PatternViewComponent, and exposes all three as fields. inflate creates the view, bind checks the
 * three children in order, and the constructor stores what bind found. The same stub and title IDs
 * are checked by the two PIN bindings.
 */
package com.talvelor.applock.databinding;

import android.ac.be.core.component.PatternViewComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockViewPatternBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The field keeps referring to the ViewStub itself, which is replaced in the hierarchy once it
   * is inflated.
   */
  public final ViewStub stub;

  public final AppCompatTextView title;

  public final PatternViewComponent patternView;

  public LockViewPatternBinding(ConstraintLayout rootView, ViewStub stub,
      AppCompatTextView title, PatternViewComponent patternView) {
    this.rootView = rootView;
    this.stub = stub;
    this.title = title;
    this.patternView = patternView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LockViewPatternBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewPatternBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493275, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewPatternBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131296414;
      ViewStub stub = ViewBindings.findChildViewById(rootView, 2131296414);
      if (stub == null) {
        break missingId;
      }

      id = 2131296710;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, 2131296710);
      if (title == null) {
        break missingId;
      }

      id = 2131297212;
      // Checked last, so a layout missing both the title and the pattern view reports the title's
      // ID.
      PatternViewComponent patternView = ViewBindings.findChildViewById(rootView, 2131297212);
      if (patternView == null) {
        break missingId;
      }

      // The fields are filled only from non-null lookups, so every binding that bind returns has
      // all four views set.
      return new LockViewPatternBinding((ConstraintLayout) rootView, stub, title, patternView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
