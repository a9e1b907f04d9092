package com.talvelor.applock.databinding;

import T1.D_2;

import Y2.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvelor.bases.widge.shape.ShapeConstraintLayout;

/**
 * Holds the seven views of the custom unlock time suggestion item; every field is non-null once
 * bind returns.
 */
public final class LockItemCustomUnlockTimeSuggestBinding implements a_2 {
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
   public final View b() {
      return this.root;
   }

   public static LockItemCustomUnlockTimeSuggestBinding bind(View rootView) {
      // Set to each ID before its lookup, so the exception below names the first view that was not
      // found.
      int id = 2131296916;
      AppCompatImageView icon = (AppCompatImageView)D_2.c(2131296916, rootView);
      if (icon != null) {
         id = 2131297661;
         AppCompatTextView title = (AppCompatTextView)D_2.c(2131297661, rootView);
         if (title != null) {
            id = 2131297731;
            AppCompatTextView subtitle = (AppCompatTextView)D_2.c(2131297731, rootView);
            if (subtitle != null) {
               id = 2131297781;
               AppCompatTextView hint = (AppCompatTextView)D_2.c(2131297781, rootView);
               if (hint != null) {
                  id = 2131297822;
                  AppCompatTextView value = (AppCompatTextView)D_2.c(2131297822, rootView);
                  if (value != null) {
                     id = 2131297828;
                     AppCompatTextView action = (AppCompatTextView)D_2.c(2131297828, rootView);
                     if (action != null) {
                        // The root itself is cast, not looked up; a root of any other type throws
                        // ClassCastException.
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
      // Inflating with attach false still uses parent for layout params. Attaching is done below
      // so bind always receives the item root. If attachToParent is true, parent must be non-null.
      View view = inflater.inflate(2131493204, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
