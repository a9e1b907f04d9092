/*
 * Wraps a layout consisting of one TextView, exposed as root. inflate creates it with the
 * inflater, optionally adds it to a parent, and passes it to bind.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class LockItemGeneralGuideDarkBinding implements ViewBinding {
   public final TextView root;

   public LockItemGeneralGuideDarkBinding(TextView root) {
      this.root = root;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static LockItemGeneralGuideDarkBinding bind(View rootView) {
      // With no children to find, bind only checks for null, throwing NullPointerException, and
      // casts the view, which throws ClassCastException if it is not a TextView.
      if (rootView != null) {
         return new LockItemGeneralGuideDarkBinding((TextView)rootView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   public static LockItemGeneralGuideDarkBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemGeneralGuideDarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131493207, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
