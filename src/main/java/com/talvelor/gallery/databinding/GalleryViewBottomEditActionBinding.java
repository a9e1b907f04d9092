/*
 * Binds a bottom edit bar of four action text views under a ConstraintLayout root. bind looks the
 * actions up in order, first through fourth, and either returns a binding that holds all four or
 * throws a NullPointerException naming the first action that is missing. Both inflate overloads
 * create the tree and end in bind, so each binding, however it is made, has passed the same check.
 */
package com.talvelor.gallery.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.gallery.R;

public final class GalleryViewBottomEditActionBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Bound from first_action_tv; each action field drops the _tv suffix of its id.
   */
  public final AppCompatTextView firstAction;

  public final AppCompatTextView secondAction;

  public final AppCompatTextView thirdAction;

  public final AppCompatTextView fourthAction;

  public GalleryViewBottomEditActionBinding(ConstraintLayout rootView,
      AppCompatTextView firstAction, AppCompatTextView secondAction,
      AppCompatTextView thirdAction, AppCompatTextView fourthAction) {
    this.root = rootView;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.thirdAction = thirdAction;
    this.fourthAction = fourthAction;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GalleryViewBottomEditActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryViewBottomEditActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the bar's ConstraintLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.gallery_view_bottom_edit_action, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryViewBottomEditActionBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break skips the return and goes to the throw, with id set to the failed lookup.
    missingId: {
      id = R.id.first_action_tv;
      AppCompatTextView firstActionTv = (AppCompatTextView) ViewBindings.findChildView(R.id.first_action_tv, rootView);
      if (firstActionTv == null) {
        break missingId;
      }

      id = R.id.second_action_tv;
      AppCompatTextView secondActionTv = (AppCompatTextView) ViewBindings.findChildView(R.id.second_action_tv, rootView);
      if (secondActionTv == null) {
        break missingId;
      }

      id = R.id.third_action_tv;
      AppCompatTextView thirdActionTv = (AppCompatTextView) ViewBindings.findChildView(R.id.third_action_tv, rootView);
      if (thirdActionTv == null) {
        break missingId;
      }

      id = R.id.fourth_action_tv;
      AppCompatTextView fourthActionTv = (AppCompatTextView) ViewBindings.findChildView(R.id.fourth_action_tv, rootView);
      if (fourthActionTv == null) {
        break missingId;
      }

      // All four actions share one type, so arguments given in the wrong order would compile yet
      // swap actions; the order must match the constructor.
      return new GalleryViewBottomEditActionBinding((ConstraintLayout) rootView, firstActionTv,
          secondActionTv, thirdActionTv, fourthActionTv);
    }
    // Example: if the second and fourth actions are both missing, only second_action_tv is named,
    // because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
