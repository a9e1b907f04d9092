/*
 * Holds one recorded intruder event: the package and app name, the capture file path, a checked
 * flag, the timestamp, the wallpaper and screenshot paths, the device model, the failed-attempt
 * count, the image size and the orientation. It passes between components as an Android Parcel,
 * with writeToParcel writing the fields and CREATOR reading them back in the same fixed order.
 * Equality and hashing depend only on filePath, so two records with the same file count as
 * duplicates in sets and maps, even if their other fields differ.
 */
package app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import strings.ObjectStringFormatter;

public final class IntruderInfo implements Parcelable {
    public static final Parcelable.Creator<IntruderInfo> CREATOR = new Parcelable.Creator<IntruderInfo>() {
        @Override // android.os.Parcelable.Creator
        public final IntruderInfo createFromParcel(Parcel parcel) {
            // The int-taking constructor sets nothing, so every field of the result comes from the
            // parcel reads below.
            IntruderInfo intruderInfo = new IntruderInfo(0);
            // Reads must follow writeToParcel exactly (long, string, string, byte, long, then the
            // rest); changing the order on one side only shifts every later value into the wrong
            // field.
            intruderInfo.intruderId = parcel.readLong();
            intruderInfo.packageName = parcel.readString();
            intruderInfo.filePath = parcel.readString();
            // Any nonzero byte reads as true, so the 1 or 0 written for isChecked round-trips
            // correctly.
            intruderInfo.isChecked = parcel.readByte() != 0;
            intruderInfo.timestamp = parcel.readLong();
            intruderInfo.wallpaperPath = parcel.readString();
            intruderInfo.screenshotPath = parcel.readString();
            intruderInfo.deviceModel = parcel.readString();
            intruderInfo.failedAttempts = parcel.readInt();
            intruderInfo.width = parcel.readInt();
            intruderInfo.height = parcel.readInt();
            intruderInfo.appName = parcel.readString();
            intruderInfo.orientation = parcel.readInt();
            return intruderInfo;
        }

        @Override // android.os.Parcelable.Creator
        public final IntruderInfo[] newArray(int i) {
            return new IntruderInfo[i];
        }
    };
    public String appName;
    public String deviceModel;
    public String filePath;
    public int failedAttempts;
    public int height;
    public long intruderId;
    public boolean isChecked;
    public int orientation;
    public String packageName;
    public String screenshotPath;
    public long timestamp;
    public int width;
    public String wallpaperPath;

    public IntruderInfo() {
    }

    /**
     * Numeric fields stay 0, isChecked stays false, and the remaining strings stay null.
     */
    public IntruderInfo(String packageName, String appName, String filePath) {
        this.packageName = packageName;
        this.appName = appName;
        this.filePath = filePath;
    }

    public IntruderInfo(int unused) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IntruderInfo)) {
            return false;
        }
        String otherPath = ((IntruderInfo) obj).filePath;
        // This comparison handles null: two records whose filePath is null are equal, and
        // intruderId, timestamp and every other field are ignored.
        return this.filePath == null ? otherPath == null : this.filePath.equals(otherPath);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Kept in step with equals, so equal records share a hash; a null path hashes to 0.
        return this.filePath == null ? 0 : this.filePath.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("IntruderInfo{id=").append(this.intruderId).append(", packageName='")
                .append(this.packageName).append("', filePath='").append(this.filePath).append("', isChecked=")
                .append(this.isChecked).append(", timestamp=").append(this.timestamp).append(", appName='");
        return ObjectStringFormatter.appendAndBuild(builder, this.appName, "'}");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.intruderId);
        parcel.writeString(this.packageName);
        parcel.writeString(this.filePath);
        // isChecked is stored as the byte 1 or 0 because CREATOR reads it back with readByte.
        parcel.writeByte((byte) (this.isChecked ? 1 : 0));
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.wallpaperPath);
        parcel.writeString(this.screenshotPath);
        parcel.writeString(this.deviceModel);
        parcel.writeInt(this.failedAttempts);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.appName);
        parcel.writeInt(this.orientation);
    }
}
