package com.talvelor.applock.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a category row with title, arrow, container, subtitle and count; bind fails unless
 * all five are found.
 */
public final class LockItemHideAppCategoryBinding implements a_2 {
   public final ConstraintLayout root;
   public final TextView title;
   public final AppCompatImageView arrow;
   public final LinearLayout container;
   public final TextView subtitle;
   public final AppCompatTextView count;

   public LockItemHideAppCategoryBinding(ConstraintLayout root, TextView title, AppCompatImageView arrow, LinearLayout container, TextView subtitle, AppCompatTextView count) {
      this.root = root;
      this.title = title;
      this.arrow = arrow;
      this.container = container;
      this.subtitle = subtitle;
      this.count = count;
   }

   @Override
   public final View b() {
      return this.root;
   }

   public static LockItemHideAppCategoryBinding bind(View rootView) {
      // id always holds the ID of the lookup in progress, so the exception names the first missing
      // child, checked in field order.
      int id = 2131296391;
      TextView title = (TextView)D_2.c(2131296391, rootView);
      if (title != null) {
         id = 2131297433;
         AppCompatImageView arrow = (AppCompatImageView)D_2.c(2131297433, rootView);
         if (arrow != null) {
            id = 2131297434;
            LinearLayout container = (LinearLayout)D_2.c(2131297434, rootView);
            if (container != null) {
               id = 2131297629;
               TextView subtitle = (TextView)D_2.c(2131297629, rootView);
               if (subtitle != null) {
                  id = 2131297767;
                  AppCompatTextView count = (AppCompatTextView)D_2.c(2131297767, rootView);
                  if (count != null) {
                     // The root is cast to ConstraintLayout; another root type throws
                     // ClassCastException even when every child is found.
                     return new LockItemHideAppCategoryBinding((ConstraintLayout)rootView, title, arrow, container, subtitle, count);
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LockItemHideAppCategoryBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemHideAppCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attach is false here, with addView below, so the returned binding always wraps the row
      // root. attachToParent true needs a non-null parent.
      View view = inflater.inflate(2131493212, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
