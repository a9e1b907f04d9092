/*
 * Wraps a ConstraintLayout row with two image views and a label. bind resolves icon, actionIcon
 * and label in that order and builds the binding only when all are found; otherwise it throws with
 * the resource name of the first missing id. The inflate overloads create the row and feed it to
 * bind.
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

public final class LockItemHideAppBinding implements ViewBinding {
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
   public final View getRoot() {
      return this.root;
   }

   public static LockItemHideAppBinding bind(View rootView) {
      // Each lookup overwrites id first, so when actionIcon is missing the message names the
      // actionIcon id, not the icon id that was found.
      int id = 2131296862;
      AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296862);
      if (icon != null) {
         id = 2131296916;
         AppCompatImageView actionIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296916);
         if (actionIcon != null) {
            id = 2131297750;
            TextView label = (TextView)ViewBindings.findChildViewById(rootView, 2131297750);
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
      // Attach is false here so that bind receives the row; when attachToParent is true, parent
      // must not be null.
      View view = inflater.inflate(2131493211, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
