/*
 * Wraps a ConstraintLayout row with an icon, an arrow image and a label. inflate builds the row,
 * optionally attaches it, and calls bind. bind resolves icon, arrow and label in that order and
 * throws, naming the first one absent.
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

public final class LockItemHideNotificationAppBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final AppCompatImageView icon;
   public final AppCompatImageView arrow;
   public final TextView label;

   public LockItemHideNotificationAppBinding(ConstraintLayout root, AppCompatImageView icon, AppCompatImageView arrow, TextView label) {
      this.root = root;
      this.icon = icon;
      this.arrow = arrow;
      this.label = label;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static LockItemHideNotificationAppBinding bind(View rootView) {
      // The three child ids match those bound by LockItemHideNotificationBinding and only the
      // layout resource passed to inflate differs, so both layouts must carry the same ids.
      int id = 2131296862;
      AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296862);
      if (icon != null) {
         id = 2131296916;
         AppCompatImageView arrow = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296916);
         if (arrow != null) {
            id = 2131297750;
            TextView label = (TextView)ViewBindings.findChildViewById(rootView, 2131297750);
            if (label != null) {
               // The root is cast last, so a wrong root type is detected only after all three
               // children were found.
               return new LockItemHideNotificationAppBinding((ConstraintLayout)rootView, icon, arrow, label);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LockItemHideNotificationAppBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemHideNotificationAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attach false so that bind gets the row itself; attaching afterwards calls
      // addView, which needs a non-null parent.
      View view = inflater.inflate(2131493216, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
