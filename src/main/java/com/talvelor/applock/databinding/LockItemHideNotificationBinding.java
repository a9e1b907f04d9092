/*
 * Wraps a ConstraintLayout row holding an icon, an arrow image and a label. bind resolves them by
 * id in that order and returns the binding only if all three exist. inflate creates the row,
 * optionally adds it to a parent, and hands it to bind.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemHideNotificationBinding implements ViewBinding {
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
   public final View getRoot() {
      return this.root;
   }

   public static LockItemHideNotificationBinding bind(View rootView) {
      // id is rewritten before each lookup, so if arrow is missing the exception names the arrow
      // id, and the successful icon lookup is discarded.
      int id = 2131296862;
      AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296862);
      if (icon != null) {
         id = 2131296916;
         AppCompatImageView arrow = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296916);
         if (arrow != null) {
            id = 2131297750;
            TextView label = (TextView)ViewBindings.findChildViewById(rootView, 2131297750);
            if (label != null) {
               return new LockItemHideNotificationBinding((ConstraintLayout)rootView, icon, arrow, label);
            }
         }
      }

      // Reached only when a lookup returned null; the message carries the resource name of that
      // id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LockItemHideNotificationBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemHideNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated detached so the returned view is the row; with attachToParent true, parent must
      // be non-null for addView.
      View view = inflater.inflate(2131493215, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
