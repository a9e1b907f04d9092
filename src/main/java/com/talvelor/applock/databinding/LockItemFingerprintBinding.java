/*
 * Wraps a LinearLayout row holding a label, an icon and a SwitchCompat toggle, giving callers
 * typed references to all three. inflate creates the row, optionally adds it to a parent, and
 * calls bind. bind resolves label, icon and toggle in that order and throws on the first one that
 * is absent.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockItemFingerprintBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView label;
   public final AppCompatImageView icon;
   public final SwitchCompat toggle;

   public LockItemFingerprintBinding(LinearLayout root, TextView label, AppCompatImageView icon, SwitchCompat toggle) {
      this.root = root;
      this.label = label;
      this.icon = icon;
      this.toggle = toggle;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static LockItemFingerprintBinding bind(View rootView) {
      // id tracks the lookup in progress, so a failure at toggle reports the toggle id even though
      // label and icon were found.
      int id = 2131296371;
      TextView label = (TextView)ViewBindings.findChildViewById(rootView, 2131296371);
      if (label != null) {
         id = 2131296372;
         AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131296372);
         if (icon != null) {
            id = 2131296373;
            SwitchCompat toggle = (SwitchCompat)ViewBindings.findChildViewById(rootView, 2131296373);
            if (toggle != null) {
               return new LockItemFingerprintBinding((LinearLayout)rootView, label, icon, toggle);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static LockItemFingerprintBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToParent needs a non-null parent, since addView is then called on it. The view is
    * always inflated detached first so that bind receives the row itself.
    */
   public static LockItemFingerprintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131493205, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
