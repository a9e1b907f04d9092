/*
 * Wraps a ConstraintLayout row showing a ShapeableImageView and a text label. inflate builds the
 * row, optionally adds it to a parent, and passes it to bind. bind looks up icon, then label, and
 * returns a binding only if both exist.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemHiddenAppsDetailBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ShapeableImageView icon;
   public final AppCompatTextView label;

   public LockItemHiddenAppsDetailBinding(ConstraintLayout root, ShapeableImageView icon, AppCompatTextView label) {
      this.root = root;
      this.icon = icon;
      this.label = label;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static LockItemHiddenAppsDetailBinding bind(View rootView) {
      // id is set before each lookup so the exception names whichever view was missing; if icon is
      // absent, the label is never searched.
      int id = 2131296862;
      ShapeableImageView icon = (ShapeableImageView)ViewBindings.findChildViewById(rootView, 2131296862);
      if (icon != null) {
         id = 2131297750;
         AppCompatTextView label = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297750);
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
      // Inflated detached so the returned view is the row itself. addView then attaches it when
      // requested, which requires a non-null parent.
      View view = inflater.inflate(2131493209, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
