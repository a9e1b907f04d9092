/*
 * Wraps a ConstraintLayout help panel with a divider view, close and help icons, a title and a
 * message. bind looks up the five children in order and returns the binding only when every one is
 * found; otherwise it throws, naming the first missing id. inflate creates the panel and hands it
 * to bind.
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

public final class LockItemHideAppHelpBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final View divider;
   public final AppCompatImageView closeIcon;
   public final AppCompatImageView helpIcon;
   public final TextView title;
   public final TextView message;

   public LockItemHideAppHelpBinding(ConstraintLayout root, View divider, AppCompatImageView closeIcon, AppCompatImageView helpIcon, TextView title, TextView message) {
      this.root = root;
      this.divider = divider;
      this.closeIcon = closeIcon;
      this.helpIcon = helpIcon;
      this.title = title;
      this.message = message;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static LockItemHideAppHelpBinding bind(View rootView) {
      int id = 2131296784;
      // The divider is kept as a plain View, so any view type with this id is accepted without a
      // cast.
      View divider = ViewBindings.findChildViewById(rootView, 2131296784);
      if (divider != null) {
         id = 2131296844;
         AppCompatImageView closeIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296844);
         if (closeIcon != null) {
            id = 2131296864;
            AppCompatImageView helpIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296864);
            if (helpIcon != null) {
               // The root is cast here, after three lookups succeed but before title and message
               // are checked. A root of the wrong type therefore throws ClassCastException even if
               // title or message is also missing.
               ConstraintLayout layout = (ConstraintLayout)rootView;
               id = 2131297661;
               TextView title = (TextView)ViewBindings.findChildViewById(rootView, 2131297661);
               if (title != null) {
                  id = 2131297828;
                  TextView message = (TextView)ViewBindings.findChildViewById(rootView, 2131297828);
                  if (message != null) {
                     return new LockItemHideAppHelpBinding(layout, divider, closeIcon, helpIcon, title, message);
                  }
               }
            }
         }
      }

      // id holds the last attempted lookup; for example, it is the message id when everything
      // except message was found.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LockItemHideAppHelpBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemHideAppHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131493213, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
