/*
 * Wraps a single-TextView layout; the TextView is the root and the only view the binding holds.
 * inflate builds it and bind wraps it.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class LockItemGeneralLightBinding implements ViewBinding {
   public final TextView root;

   public LockItemGeneralLightBinding(TextView root) {
      this.root = root;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static LockItemGeneralLightBinding bind(View rootView) {
      // A null view throws NullPointerException with the message rootView; any view other than a
      // TextView fails the cast.
      if (rootView != null) {
         return new LockItemGeneralLightBinding((TextView)rootView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   public static LockItemGeneralLightBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemGeneralLightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated detached so that bind receives the TextView; attachToParent true then needs a
      // non-null parent.
      View view = inflater.inflate(2131493208, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
