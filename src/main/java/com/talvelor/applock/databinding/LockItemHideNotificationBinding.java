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
 * Binding for a notification row with icon, arrow and label, all required under a ConstraintLayout
 * root.
 */
public final class LockItemHideNotificationBinding implements a_2 {
   public final ConstraintLayout root;
   public final AppCompatImageView icon;
   public final AppCompatImageView arrow;
   public final TextView label;

   public LockItemHideNotificationBinding(ConstraintLayout root, AppCompatImageView icon, AppCompatImageView arrow, TextView label) {
      this.root = root;
      this.icon = icon;
      this.arrow = arrow;
      this.label = label;
   }

   @Override
   public final View b() {
      return this.root;
   }

   public static LockItemHideNotificationBinding bind(View rootView) {
      // id is set before each lookup, so a failure names the view that is actually missing rather
      // than the first one checked.
      int id = 2131296862;
      AppCompatImageView icon = (AppCompatImageView)D_2.c(2131296862, rootView);
      if (icon != null) {
         id = 2131296916;
         AppCompatImageView arrow = (AppCompatImageView)D_2.c(2131296916, rootView);
         if (arrow != null) {
            id = 2131297750;
            TextView label = (TextView)D_2.c(2131297750, rootView);
            if (label != null) {
               return new LockItemHideNotificationBinding((ConstraintLayout)rootView, icon, arrow, label);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LockItemHideNotificationBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemHideNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches, so bind always receives the row root. attachToParent true
      // with a null parent throws from addView.
      View view = inflater.inflate(2131493215, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
