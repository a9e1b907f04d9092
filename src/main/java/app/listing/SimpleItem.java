/*
 * A non-expandable leaf row. It keeps its selection as a boolean, its summary, icon and size as
 * settable fields, and always reports an empty package name.
 */
package app.listing;

import android.graphics.drawable.Drawable;

import selection.ExpandableChild;

public class SimpleItem implements ListItem {
   public final String key;
   public boolean state;
   public String summary;
   public Drawable icon;
   public long size;

	public SimpleItem(String key) {
	   this.key = key;
	}
	
	@Override
	public boolean isExpandable() {
	   return false;
	}
	
	@Override
	public String getSummary() {
	   return this.summary;
	}
	
	@Override
	public Drawable getIcon() {
	   return icon;
	}
	
	@Override
	public void setListener(ExpandableChild listener) {
	
	}
	
	@Override
	public int getState() {
	   // Maps the boolean onto the shared int states: true reads as 1 and false reads as 0.
	   return this.state ? 1 : 0;
	}
	
	@Override
	public void setState(int newState) {
	   // Only 1 selects the item, so a state such as 2 written here reads back as 0.
	   this.state = newState == 1;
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
	   return "";
	}
		  
}
