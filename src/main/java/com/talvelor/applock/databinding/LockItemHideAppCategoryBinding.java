/*
 * Wraps a ConstraintLayout category row with a title, an arrow image, a LinearLayout container, a
 * subtitle and a count text. inflate creates the row and passes it to bind, which looks up the
 * five children in a fixed order through nested null checks. The binding exists only when all five
 * are found; otherwise bind throws, naming the first missing view.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemHideAppCategoryBinding implements ViewBinding {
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
   public final View getRoot() {
      return this.root;
   }

   public static LockItemHideAppCategoryBinding bind(View rootView) {
      // id records the current lookup. For example, with title, arrow and container found but
      // subtitle missing, the throw below reports the subtitle id, and count is never looked up.
      int id = 2131296391;
      TextView title = (TextView)ViewBindings.findChildViewById(rootView, 2131296391);
      if (title != null) {
         id = 2131297433;
         AppCompatImageView arrow = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131297433);
         if (arrow != null) {
            id = 2131297434;
            // The container is cast to LinearLayout, so a view of another type with this id throws
            // ClassCastException instead of the missing-view error.
            LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131297434);
            if (container != null) {
               id = 2131297629;
               TextView subtitle = (TextView)ViewBindings.findChildViewById(rootView, 2131297629);
               if (subtitle != null) {
                  id = 2131297767;
                  AppCompatTextView count = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131297767);
                  if (count != null) {
                     return new LockItemHideAppCategoryBinding((ConstraintLayout)rootView, title, arrow, container, subtitle, count);
                  }
               }
            }
         }
      }

      // Reached only through a failed lookup; getResourceName converts the numeric id into a name
      // for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LockItemHideAppCategoryBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemHideAppCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131493212, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
