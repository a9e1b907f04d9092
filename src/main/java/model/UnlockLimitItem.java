package model;

/**
 * One row of the unlock-limits screen, or of a row's child list: its icon (which also names the
 * row), its text, an optional second line and its on/off state.
 */
public class UnlockLimitItem {
    /** The row's icon resource; the screens compare it to tell the rows apart. */
    public final int mType;
    public final int id;
    public final int resId;
    public String content;
    public boolean checked;
    public String subtitle;
    /** For a child row, the icon of the row that it belongs to; 0 otherwise. */
    public final int parentType;

    public UnlockLimitItem(int iconRes, String content, boolean checked) {
        this(iconRes, content, checked, null, 0);
    }

    public UnlockLimitItem(int iconRes, String content, boolean checked, String subtitle) {
        this(iconRes, content, checked, subtitle, 0);
    }

    public UnlockLimitItem(int iconRes, String content, boolean checked, String subtitle, int parentType) {
        this.mType = iconRes;
        this.id = iconRes;
        this.resId = iconRes;
        this.content = content;
        this.checked = checked;
        this.subtitle = subtitle;
        this.parentType = parentType;
    }

    public int getIconRes() {
        return mType;
    }

    public String getTitle() {
        return content;
    }

    public boolean isEnable() {
        return checked;
    }

    public void setEnable(boolean enable) {
        checked = enable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
