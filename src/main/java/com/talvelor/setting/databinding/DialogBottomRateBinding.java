package com.talvelor.setting.databinding;

import T1.D_2;

import Y2.a_2;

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

/**
 * Binding for the rating bottom dialog. It checks twenty-two views but keeps only view1, as
 * dividerView. The rest only need to exist.
 */
public final class DialogBottomRateBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  public DialogBottomRateBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(2131493034, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // Order only affects the error. When several views are missing, the exception names the first
    // one in this sequence.
    missingId: {
      id = 2131297247;
      Group clContent = (Group) D_2.c(2131297247, rootView);
      if (clContent == null) {
        break missingId;
      }

      id = 2131297248;
      AppCompatImageView imgEmo = (AppCompatImageView) D_2.c(2131297248, rootView);
      if (imgEmo == null) {
        break missingId;
      }

      id = 2131297249;
      AppCompatImageView imgStar1 = (AppCompatImageView) D_2.c(2131297249, rootView);
      if (imgStar1 == null) {
        break missingId;
      }

      id = 2131297250;
      AppCompatImageView imgStar2 = (AppCompatImageView) D_2.c(2131297250, rootView);
      if (imgStar2 == null) {
        break missingId;
      }

      id = 2131297251;
      AppCompatImageView imgStar3 = (AppCompatImageView) D_2.c(2131297251, rootView);
      if (imgStar3 == null) {
        break missingId;
      }

      id = 2131297252;
      AppCompatImageView imgStar4 = (AppCompatImageView) D_2.c(2131297252, rootView);
      if (imgStar4 == null) {
        break missingId;
      }

      id = 2131297253;
      AppCompatImageView imgStar5 = (AppCompatImageView) D_2.c(2131297253, rootView);
      if (imgStar5 == null) {
        break missingId;
      }

      id = 2131297254;
      AppCompatImageView ivClick1 = (AppCompatImageView) D_2.c(2131297254, rootView);
      if (ivClick1 == null) {
        break missingId;
      }

      id = 2131297255;
      AppCompatImageView ivClick2 = (AppCompatImageView) D_2.c(2131297255, rootView);
      if (ivClick2 == null) {
        break missingId;
      }

      id = 2131297256;
      AppCompatImageView ivClick3 = (AppCompatImageView) D_2.c(2131297256, rootView);
      if (ivClick3 == null) {
        break missingId;
      }

      id = 2131297257;
      AppCompatImageView ivClick4 = (AppCompatImageView) D_2.c(2131297257, rootView);
      if (ivClick4 == null) {
        break missingId;
      }

      id = 2131297258;
      AppCompatImageView ivClick5 = (AppCompatImageView) D_2.c(2131297258, rootView);
      if (ivClick5 == null) {
        break missingId;
      }

      id = 2131297259;
      AppCompatImageView topStar1 = (AppCompatImageView) D_2.c(2131297259, rootView);
      if (topStar1 == null) {
        break missingId;
      }

      id = 2131297261;
      AppCompatTextView tvCancel = (AppCompatTextView) D_2.c(2131297261, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131297262;
      AppCompatTextView tvToast = (AppCompatTextView) D_2.c(2131297262, rootView);
      if (tvToast == null) {
        break missingId;
      }

      id = 2131297263;
      AppCompatTextView tvTitle = (AppCompatTextView) D_2.c(2131297263, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131297264;
      AppCompatTextView tvUpvote = (AppCompatTextView) D_2.c(2131297264, rootView);
      if (tvUpvote == null) {
        break missingId;
      }

      id = 2131297265;
      AppCompatImageView viewSep = (AppCompatImageView) D_2.c(2131297265, rootView);
      if (viewSep == null) {
        break missingId;
      }

      id = 2131297471;
      // There is no cast here, so any view type under this id passes. It is the only child handed
      // to the constructor.
      View view1 = D_2.c(2131297471, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = 2131297485;
      // Both spacers must be android.widget.Space, or the cast throws ClassCastException.
      Space view2 = (Space) D_2.c(2131297485, rootView);
      if (view2 == null) {
        break missingId;
      }

      id = 2131297486;
      Space view3 = (Space) D_2.c(2131297486, rootView);
      if (view3 == null) {
        break missingId;
      }

      id = 2131297916;
      // The last required view must be a StarRippleView; a plain view under this id fails the
      // cast.
      StarRippleView viewSpace = (StarRippleView) D_2.c(2131297916, rootView);
      if (viewSpace == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new DialogBottomRateBinding((ConstraintLayout) rootView, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
