package app.storage.model;

import app.recycler.MultiItem;

/**
 * One row of the settings lists. The type picks the row's layout (0 plain, 1 title, 2 with value,
 * 3 and 7 toggle, 5 tip, 8 expandable group, 9 top cell, 10 premium); id is the row's key.
 */
public class SettingItem implements MultiItem {
    public int type;
    public int titleRes;
    public int id;
    public CharSequence summary;
    /** The toggle's state; for a group (type 8), whether it is expanded. */
    public boolean checked;
    /** The image shown beside the title, 0 for none. */
    public int imageRes;
    public boolean isNew;

    public SettingItem() {
    }

    public SettingItem(int type, int titleRes, int id, CharSequence summary) {
        this.type = type;
        this.titleRes = titleRes;
        this.id = id;
        this.summary = summary;
    }

    public SettingItem(CharSequence summary, int type, int titleRes, int id, boolean checked) {
        this(type, titleRes, id, summary);
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
