/*
 * Wraps a layout whose whole content is a single TextView, so the binding exposes only that root.
 * inflate creates it, optionally attaches it to a parent, and bind wraps it.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class LockItemGeneralGuideBinding implements ViewBinding {
   public final TextView root;

   public LockItemGeneralGuideBinding(TextView root) {
      this.root = root;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static LockItemGeneralGuideBinding bind(View rootView) {
      // No child lookup is needed: a null view throws NullPointerException and a view that is not
      // a TextView throws ClassCastException.
      if (rootView != null) {
         return new LockItemGeneralGuideBinding((TextView)rootView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   public static LockItemGeneralGuideBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemGeneralGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131493206, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
