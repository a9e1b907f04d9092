package com.talvelor.applock.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a hide app row: icon, action icon and label inside a ConstraintLayout, all required.
 */
public final class LockItemHideAppBinding implements a_2 {
   public final ConstraintLayout root;
   public final AppCompatImageView icon;
   public final AppCompatImageView actionIcon;
   public final TextView label;

   public LockItemHideAppBinding(ConstraintLayout root, AppCompatImageView icon, AppCompatImageView actionIcon, TextView label) {
      this.root = root;
      this.icon = icon;
      this.actionIcon = actionIcon;
      this.label = label;
   }

   @Override
   public final View b() {
      return this.root;
   }

   public static LockItemHideAppBinding bind(View rootView) {
      // Lookups run icon, action icon, then label; id holds the one in progress so the error names
      // the first missing view.
      int id = 2131296862;
      AppCompatImageView icon = (AppCompatImageView)D_2.c(2131296862, rootView);
      if (icon != null) {
         id = 2131296916;
         AppCompatImageView actionIcon = (AppCompatImageView)D_2.c(2131296916, rootView);
         if (actionIcon != null) {
            id = 2131297750;
            TextView label = (TextView)D_2.c(2131297750, rootView);
            if (label != null) {
               return new LockItemHideAppBinding((ConstraintLayout)rootView, icon, actionIcon, label);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LockItemHideAppBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemHideAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches, so bind receives the row root. attachToParent true with a
      // null parent throws from addView.
      View view = inflater.inflate(2131493211, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
