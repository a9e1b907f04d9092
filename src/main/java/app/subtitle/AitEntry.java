/*
 * Stores an immutable pair of an integer control code and a URL, built by AitParser and
 * parcelable. Its i6.a_2.b_2 members H, b and g do nothing or return null, so only the two fields
 * carry data. toString prints both fields.
 */
package app.subtitle;

import P5.Y_2;
import P5.f0_2;

import android.os.Parcel;
import android.os.Parcelable;

import strings.ObjectStringFormatter;

import java.util.Objects;

@Deprecated
public final class AitEntry implements i6.a_2.b_2 {
    public static final Parcelable.Creator<AitEntry> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // This reads in the order writeToParcel writes, url first and then control code;
            // reordering either side would mismatch the fields.
            String url = parcel.readString();
            // A null url in the parcel fails here with NullPointerException instead of producing
            // an entry.
            Objects.requireNonNull(url);
            int controlCode = parcel.readInt();
            return new AitEntry(controlCode, url);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new AitEntry[i];
        }
    };
    public final int controlCode;
    public final String url;

    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        return ObjectStringFormatter.appendAndBuild(sb, this.url, ")");
    }

    @Override
    public final void H(f0_2.a_2 builder) {
    }

    @Override
    public final Y_2 b() {
        return null;
    }

    @Override
    public final byte[] g() {
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
