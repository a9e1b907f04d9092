/*
 * The contract for rows in a selectable list: display data, an expandable flag, an int state, a
 * key, a size and a package name.
 */
package app.listing;

import android.graphics.drawable.Drawable;

import selection.SelectableItem;

public interface ListItem extends SelectableItem {
   boolean isExpandable();

   String getSummary();

   Drawable getIcon();

   int getState();

   String getKey();

   public long getSize();

   void setState(int state);

   String getPackageName();
}
