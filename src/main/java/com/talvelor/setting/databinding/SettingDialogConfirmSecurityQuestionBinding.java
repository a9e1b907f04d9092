/*
 * Turns the setting_dialog_confirm_security_question layout into a typed holder for its root, one
 * image view and three text views. Both inflate overloads build the view tree and pass it to bind.
 * bind checks nine child ids in a fixed order, and it either returns a binding or throws if any
 * child is missing. Callers can therefore read every field without null checks, because a binding
 * exists only after all nine lookups have succeeded.
 */
package com.talvelor.setting.databinding;

import views.ViewLookup;

import binding.LayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.bases.widge.shape.ShapeLinearLayout;
import com.talvelor.setting.R;

public final class SettingDialogConfirmSecurityQuestionBinding implements LayoutBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so binding a tree with a different root
   * type throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  /**
   * Holds the child found under id 2131297774, which is the eighth id that bind checks.
   */
  public final AppCompatTextView textView3;

  public SettingDialogConfirmSecurityQuestionBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, AppCompatTextView textView1,
      AppCompatTextView textView2, AppCompatTextView textView3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static SettingDialogConfirmSecurityQuestionBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingDialogConfirmSecurityQuestionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so it returns the inflated root rather than
    // the parent. Passing parent still lets the inflater build layout params that fit that parent.
    View root = inflater.inflate(R.layout.setting_dialog_confirm_security_question, parent, false);
    // If attachToParent is true, parent must not be null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All nine ids must resolve to children. Only imageView, textView1, textView2 and textView5 are
   * passed to the constructor.
   */
  public static SettingDialogConfirmSecurityQuestionBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296800;
      AppCompatImageView imageView = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296865;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewLookup.findChildView(id, rootView);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131296985;
      ShapeLinearLayout linearLayout = (ShapeLinearLayout) ViewLookup.findChildView(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297021;
      ShapeLinearLayout linearLayout2 = (ShapeLinearLayout) ViewLookup.findChildView(id, rootView);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297632;
      AppCompatTextView textView1 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297659;
      AppCompatTextView textView2 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297661;
      AppCompatTextView textView4 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131297774;
      AppCompatTextView textView5 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131297828;
      AppCompatTextView textView6 = (AppCompatTextView) ViewLookup.findChildView(id, rootView);
      if (textView6 == null) {
        break missingId;
      }

      return new SettingDialogConfirmSecurityQuestionBinding((ConstraintLayout) rootView, imageView,
          textView1, textView2, textView5);
    }
    // id still holds the value set before the failed break. For example, if only linearLayout2 is
    // absent, the message names the resource for 2131297021.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
