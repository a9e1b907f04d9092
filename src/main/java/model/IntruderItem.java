package model;

import app.db.entity.IntruderInfo;
import app.recycler.MultiItem;

/** One row of the intruder records: a date header (type 1) or a photo (type 4) with its time. */
public class IntruderItem implements MultiItem {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_PHOTO = 4;

    public int type;
    public String header;
    public IntruderInfo info;
    public String time;
    public boolean selected;

    public IntruderItem() {
        this(TYPE_HEADER);
    }

    public IntruderItem(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
