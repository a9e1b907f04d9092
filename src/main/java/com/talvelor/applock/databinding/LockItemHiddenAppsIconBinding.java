/*
 * Wraps a layout whose root is itself a ShapeableImageView and exposes it twice, as root and as
 * icon. inflate creates the image view and bind casts it without any child lookup.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

public final class LockItemHiddenAppsIconBinding implements ViewBinding {
   public final ShapeableImageView root;
   public final ShapeableImageView icon;

   public LockItemHiddenAppsIconBinding(ShapeableImageView root, ShapeableImageView icon) {
      this.root = root;
      this.icon = icon;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static LockItemHiddenAppsIconBinding bind(View rootView) {
      if (rootView != null) {
         // root and icon are the same object, so changes through either field affect the one view.
         // A root that is not a ShapeableImageView fails this cast with ClassCastException.
         ShapeableImageView icon = (ShapeableImageView)rootView;
         return new LockItemHiddenAppsIconBinding(icon, icon);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   public static LockItemHiddenAppsIconBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemHiddenAppsIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131493210, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
