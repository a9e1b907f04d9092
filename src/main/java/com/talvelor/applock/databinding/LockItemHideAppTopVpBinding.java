/*
 * Wraps a layout whose root is itself a RecyclerView and exposes it as both root and list. inflate
 * creates the view and bind casts it, with no child lookups.
 */
package com.talvelor.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LockItemHideAppTopVpBinding implements ViewBinding {
   public final RecyclerView root;
   public final RecyclerView list;

   public LockItemHideAppTopVpBinding(RecyclerView root, RecyclerView list) {
      this.root = root;
      this.list = list;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static LockItemHideAppTopVpBinding bind(View rootView) {
      if (rootView != null) {
         // root and list refer to the same RecyclerView, so an adapter set through list applies to
         // the root. A null view throws NullPointerException and a view that is not a RecyclerView
         // throws ClassCastException.
         RecyclerView list = (RecyclerView)rootView;
         return new LockItemHideAppTopVpBinding(list, list);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   public static LockItemHideAppTopVpBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LockItemHideAppTopVpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131493214, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
