package zi;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The system settings screen that grants one permission, handed to the permission guide.
 */
public class PermissionIntent implements Parcelable {
    public Intent settingsIntent;

    public PermissionIntent(Intent settingsIntent) {
        this.settingsIntent = settingsIntent;
    }

    protected PermissionIntent(Parcel in) {
        settingsIntent = in.readParcelable(Intent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(settingsIntent, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionIntent> CREATOR = new Creator<PermissionIntent>() {
        @Override
        public PermissionIntent createFromParcel(Parcel in) {
            return new PermissionIntent(in);
        }

        @Override
        public PermissionIntent[] newArray(int size) {
            return new PermissionIntent[size];
        }
    };
}
