package app.db.entity;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.recycler.MultiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * An installed app and its lock state: one row of lock_app_info. Two entries are equal when their
 * package names are.
 */
public final class AppInfo implements Parcelable, Comparable<AppInfo>, MultiItem {
    public long id;
    public String packageName;
    public String appName;
    public boolean isLocked;
    public boolean isSysApp;
    public long lockTime;
    public String extendStr1;
    public String extendStr2;
    public String extendStr3;
    // The hide state: 1 hidden from the launcher.
    public int extendInt1;
    public int extendInt2;
    public int extendInt3;
    // Filled while scanning, not stored.
    public String fakeLabel;
    public String fakeIcon;
    // The second line of an advanced-settings row or a title row in the home list.
    public String desc;
    // Loaded for the hidden-notification icon row, not parcelled.
    public Drawable icon;
    // One of the top hot apps in the hide-app picker.
    public boolean recommended;
    public ArrayList<Category> categories;
    public Category category;
    // Ticked in a pick list.
    public boolean selected;
    // In the custom unlock time editor: the app's other stored rules, and whether one of them
    // overlaps the rule being edited.
    public List<LayoutConfig> configs;
    public boolean isConflict;
    // The row type in the pick lists: 1 for a header row (a category, or the custom unlock time
    // picker's select-all row), 0 for an app; and, in that picker,
    // whether the app is already in a stored rule (its row shows a note).
    public int type;
    public boolean showSummary;

    /** The groups of the lock list; an app can be in several, category is the one it shows under. */
    public enum Category {
        Hot, Social, System, Payment, Player, Games, General, Advance
    }

    public AppInfo() {
    }

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    protected AppInfo(Parcel in) {
        id = in.readLong();
        packageName = in.readString();
        appName = in.readString();
        isLocked = in.readByte() != 0;
        isSysApp = in.readByte() != 0;
        lockTime = in.readLong();
        extendStr1 = in.readString();
        extendStr2 = in.readString();
        extendStr3 = in.readString();
        extendInt1 = in.readInt();
        extendInt2 = in.readInt();
        extendInt3 = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isSysApp ? 1 : 0));
        dest.writeLong(lockTime);
        dest.writeString(extendStr1);
        dest.writeString(extendStr2);
        dest.writeString(extendStr3);
        dest.writeInt(extendInt1);
        dest.writeInt(extendInt2);
        dest.writeInt(extendInt3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    @Override
    public int getItemType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHidden() {
        return extendInt1 == 1;
    }

    /** Whether the app's notifications are hidden (extendInt2 = 1, as task.UpdateSelectionTask sets it). */
    public boolean getHideSameAsLock() {
        return extendInt2 == 1;
    }

    public void addCategory(Category value) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        if (!categories.contains(value)) {
            categories.add(value);
        }
    }

    /** By display name, as AppNameComparator orders. */
    @Override
    public int compareTo(AppInfo other) {
        return new app.lock2.AppNameComparator().compare(this, other);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppInfo && TextUtils.equals(packageName, ((AppInfo) o).packageName);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
