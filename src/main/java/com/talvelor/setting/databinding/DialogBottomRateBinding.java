/*
 * Binds the bottom rating dialog layout, a ConstraintLayout with star images, click images, text
 * views, spacers and a StarRippleView. bind walks twenty-two required ids in a fixed order and
 * stops at the first one missing. All must be present before the object is built, yet it keeps
 * only the root and one plain View as dividerView. inflate always routes through bind, so an
 * inflated layout gets the same checks as a view bound later.
 */
package com.talvelor.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.tool360.rate.widget.StarRippleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBottomRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under the id checked as view1; it is typed as plain View, so any widget
   * class under that id satisfies bind.
   */
  @NonNull
  public final View dividerView;

  public DialogBottomRateBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the parent only supplies layout params and the
    // check below decides whether to add the root.
    View root = inflater.inflate(2131493034, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      // The order only shapes the error: if both tvTitle and viewSpace are absent, the message
      // names tvTitle's id because its check runs first.
      id = 2131297247;
      Group clContent = ViewBindings.findChildViewById(rootView, 2131297247);
      if (clContent == null) {
        break missingId;
      }

      id = 2131297248;
      AppCompatImageView imgEmo = ViewBindings.findChildViewById(rootView, 2131297248);
      if (imgEmo == null) {
        break missingId;
      }

      id = 2131297249;
      AppCompatImageView imgStar1 = ViewBindings.findChildViewById(rootView, 2131297249);
      if (imgStar1 == null) {
        break missingId;
      }

      id = 2131297250;
      AppCompatImageView imgStar2 = ViewBindings.findChildViewById(rootView, 2131297250);
      if (imgStar2 == null) {
        break missingId;
      }

      id = 2131297251;
      AppCompatImageView imgStar3 = ViewBindings.findChildViewById(rootView, 2131297251);
      if (imgStar3 == null) {
        break missingId;
      }

      id = 2131297252;
      AppCompatImageView imgStar4 = ViewBindings.findChildViewById(rootView, 2131297252);
      if (imgStar4 == null) {
        break missingId;
      }

      id = 2131297253;
      AppCompatImageView imgStar5 = ViewBindings.findChildViewById(rootView, 2131297253);
      if (imgStar5 == null) {
        break missingId;
      }

      id = 2131297254;
      AppCompatImageView ivClick1 = ViewBindings.findChildViewById(rootView, 2131297254);
      if (ivClick1 == null) {
        break missingId;
      }

      id = 2131297255;
      AppCompatImageView ivClick2 = ViewBindings.findChildViewById(rootView, 2131297255);
      if (ivClick2 == null) {
        break missingId;
      }

      id = 2131297256;
      AppCompatImageView ivClick3 = ViewBindings.findChildViewById(rootView, 2131297256);
      if (ivClick3 == null) {
        break missingId;
      }

      id = 2131297257;
      AppCompatImageView ivClick4 = ViewBindings.findChildViewById(rootView, 2131297257);
      if (ivClick4 == null) {
        break missingId;
      }

      id = 2131297258;
      AppCompatImageView ivClick5 = ViewBindings.findChildViewById(rootView, 2131297258);
      if (ivClick5 == null) {
        break missingId;
      }

      id = 2131297259;
      AppCompatImageView topStar1 = ViewBindings.findChildViewById(rootView, 2131297259);
      if (topStar1 == null) {
        break missingId;
      }

      id = 2131297261;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, 2131297261);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131297262;
      AppCompatTextView tvToast = ViewBindings.findChildViewById(rootView, 2131297262);
      if (tvToast == null) {
        break missingId;
      }

      id = 2131297263;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, 2131297263);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297264;
      AppCompatTextView tvUpvote = ViewBindings.findChildViewById(rootView, 2131297264);
      if (tvUpvote == null) {
        break missingId;
      }

      id = 2131297265;
      AppCompatImageView viewSep = ViewBindings.findChildViewById(rootView, 2131297265);
      if (viewSep == null) {
        break missingId;
      }

      id = 2131297471;
      // The only looked-up child that is kept; it is passed to the constructor as dividerView.
      View view1 = ViewBindings.findChildViewById(rootView, 2131297471);
      if (view1 == null) {
        break missingId;
      }

      id = 2131297485;
      // Space widgets are checked too, so removing a spacer from the layout makes bind throw even
      // though nothing here uses it.
      Space view2 = ViewBindings.findChildViewById(rootView, 2131297485);
      if (view2 == null) {
        break missingId;
      }

      id = 2131297486;
      Space view3 = ViewBindings.findChildViewById(rootView, 2131297486);
      if (view3 == null) {
        break missingId;
      }

      id = 2131297916;
      // The assignment casts the found view to StarRippleView, so a different class under this id
      // throws ClassCastException instead of reaching the missing-id message.
      StarRippleView viewSpace = ViewBindings.findChildViewById(rootView, 2131297916);
      if (viewSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogBottomRateBinding((ConstraintLayout) rootView, view1);
    }
    // id still holds the value set just before the failing lookup, so it names exactly the missing
    // view; getResourceName throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
