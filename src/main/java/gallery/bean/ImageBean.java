/*
 * Recycler list item that wraps a folder record, a medium record or both, along with click,
 * selection, pinned and checked state, and exposes a view type through MultiItem.
 */
package gallery.bean;

import java.io.Serializable;

import app.recycler.MultiItem;

public final class ImageBean implements Serializable, MultiItem {
    public int index;
    public boolean isClick = false;
    public boolean isSelect;
    public int position;
    public DirectoryBean directoryBean;
    public MediumBean imageBean;
    public int showType;
    public long timestamp;
    public boolean checked;
    /** A vault folder shown pinned at the top of the list. */
    public boolean pinned;

    /**
     * Returns position as the item type; index is a separate field and is not used here.
     */
    @Override
    public final int getItemType() {
        return this.position;
    }

    /**
     * Always prints isClick as false whatever the field holds, and leaves out index, position,
     * timestamp, checked and pinned.
     */
    @Override
    public final String toString() {
        return "ImageBean{isSelect=" +
                this.isSelect +
                ", isClick=" +
                false +
                ", imageBean=" +
                this.imageBean +
                ", directoryBean=" +
                this.directoryBean +
                ", showType=" +
                this.showType +
                '}';
    }
}
