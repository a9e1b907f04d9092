package com.talvelor.applock.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a hidden app detail row; icon and label must both exist under a ConstraintLayout
 * root.
 */
public final class LockItemHiddenAppsDetailBinding implements a_2 {
   public final ConstraintLayout root;
   public final ShapeableImageView icon;
   public final AppCompatTextView label;

   public LockItemHiddenAppsDetailBinding(ConstraintLayout root, ShapeableImageView icon, AppCompatTextView label) {
      this.root = root;
      this.icon = icon;
      this.label = label;
   }

   @Override
   public final View b() {
      return this.root;
   }

   public static LockItemHiddenAppsDetailBinding bind(View rootView) {
      // Updated before each lookup so the thrown message names the first absent view.
      int id = 2131296862;
      ShapeableImageView icon = (ShapeableImageView)D_2.c(2131296862, rootView);
      if (icon != null) {
         id = 2131297750;
         AppCompatTextView label = (AppCompatTextView)D_2.c(2131297750, rootView);
         if (label != null) {
            return new LockItemHiddenAppsDetailBinding((ConstraintLayout)rootView, icon, label);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LockItemHiddenAppsDetailBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemHiddenAppsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated detached; attaching by hand keeps bind working on the row root. Passing
      // attachToParent true needs a non-null parent.
      View view = inflater.inflate(2131493209, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
