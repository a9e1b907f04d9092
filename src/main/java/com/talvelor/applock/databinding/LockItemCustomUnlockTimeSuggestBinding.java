/*
 * Holds direct references to the views of one inflated row, so callers can set its icon and five
 * texts without repeated lookups. Either inflate overload creates the view tree and passes it to
 * bind. bind finds each required child by id in a fixed order and returns a binding only when all
 * six are present; otherwise it throws, naming the first missing one. The root must be a
 * ShapeConstraintLayout.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.bases.widge.shape.ShapeConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemCustomUnlockTimeSuggestBinding implements ViewBinding {
   public final ShapeConstraintLayout root;
   public final AppCompatImageView icon;
   public final AppCompatTextView title;
   public final AppCompatTextView subtitle;
   public final AppCompatTextView hint;
   public final AppCompatTextView value;
   public final AppCompatTextView action;

   public LockItemCustomUnlockTimeSuggestBinding(ShapeConstraintLayout root, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView hint, AppCompatTextView value, AppCompatTextView action) {
      this.root = root;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.hint = hint;
      this.value = value;
      this.action = action;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static LockItemCustomUnlockTimeSuggestBinding bind(View rootView) {
      // id is updated before each lookup so that, if that lookup returns null, the exception can
      // name that view. For example, with icon and title found but subtitle absent, id still holds
      // the subtitle id when the nesting falls through.
      int id = 2131296916;
      AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296916);
      if (icon != null) {
         id = 2131297661;
         AppCompatTextView title = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297661);
         if (title != null) {
            id = 2131297731;
            AppCompatTextView subtitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297731);
            if (subtitle != null) {
               id = 2131297781;
               AppCompatTextView hint = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297781);
               if (hint != null) {
                  id = 2131297822;
                  AppCompatTextView value = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297822);
                  if (value != null) {
                     id = 2131297828;
                     AppCompatTextView action = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297828);
                     if (action != null) {
                        // The root is cast, not looked up, so a root of another type throws
                        // ClassCastException here rather than the missing-view error.
                        return new LockItemCustomUnlockTimeSuggestBinding((ShapeConstraintLayout)rootView, icon, title, subtitle, hint, value, action);
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LockItemCustomUnlockTimeSuggestBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemCustomUnlockTimeSuggestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the new view rather than the parent, which bind needs
      // as its root; a non-null parent still supplies the layout params.
      View view = inflater.inflate(2131493204, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
