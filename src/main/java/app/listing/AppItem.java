/*
 * An expandable group row for one app. It holds its child path rows, a selection state, a size and
 * an optional package name that is used to load its icon. Its state comes from its children only
 * through updateStateFromChildren. Nothing else in this class recomputes it, so that method has to
 * run again after the children or their states change.
 */
package app.listing;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.ArrayList;

import selection.ExpandableChild;

public final class AppItem implements ListItem, ExpandableChild {
   public final String key;
   public final ArrayList<PathItem> children = new ArrayList();
   public int state;
   public long size;
   public final PackageManager packageManager;
   public String packageName;

   public AppItem(PackageManager packageManager, String key) {
      this.key = key;
      this.packageManager = packageManager;
   }

   public boolean isExpandable() {
      return true;
   }

   public void setListener(ExpandableChild listener) {
   }

   public String getSummary() {
      return null;
   }

   public int getChildCount() {
      return this.children.size();
   }

   /**
    * Returns null when no package name is set, or when the package manager lookup throws, for
    * example for a package that is not installed.
    */
   public Drawable getIcon() {
      if (TextUtils.isEmpty(this.packageName)) {
         return null;
      } else {
         try {
            return this.packageManager.getApplicationIcon(this.packageName);
         } catch (Throwable e) {
            return null;
         }
      }
   }

   public boolean isGroup() {
      return true;
   }

   @Override
   public int getState() {
      return this.state;
   }

   @Override
   public void setState(int newState) {
      this.state = newState;
   }

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public long getSize() {
      return this.size;
   }

   @Override
   public String getPackageName() {
      return this.packageName;
   }
   
   /**
    * If all children share one state, the group takes that state. Any mismatch, or a shared state
    * of 2, gives 2, and no children gives -1. For example, states 1,1,1 give 1, states 1,0 give 2,
    * and states 2,2 return 2 at the second child.
    */
   public final void updateStateFromChildren() {
      int currentState = -1; // Initialize with -1 to indicate no state set yet
      
      for (PathItem child : this.children) {
         int childState = child.getState();
         
         if(currentState < 0) {
            currentState = childState;
         } else if(currentState != childState || currentState == 2) {
            this.state = 2;
            return;
         }
      }
      
      this.state = currentState;
   }

}
