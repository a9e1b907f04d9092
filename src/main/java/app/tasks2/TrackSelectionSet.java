/*
 * Value type that wraps one Flags set, with equality and hash code taken from the flags alone; its
 * Builder collects flag values in a Flags.Builder.
 */
package app.tasks2;

import android.util.SparseBooleanArray;

import util.Checks;
import util.Flags;
import util.PlayerUtil;

public final class TrackSelectionSet implements Bundleable {
    public static final class Builder {
       public final void setFlag(int flag, boolean value) {
            Flags.Builder builder = flags;
            // Only true adds the flag; false changes nothing, so a flag added earlier stays set.
            if (value) {
                builder.add(flag);
            } else {
                builder.getClass();
            }
        }

        public final Flags.Builder flags;



        public Builder() {
            this.flags = new Flags.Builder();
        }
    }

    @Override
    public int hashCode() {
        // Delegates to flags so that equal sets produce equal hash codes, as equals requires.
        return flags.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TrackSelectionSet)) {
            return false;
        } else {
            TrackSelectionSet other = (TrackSelectionSet) obj;
            return flags.equals(other.flags);
        }
    }

    public TrackSelectionSet(Flags flags) {
        this.flags = flags;
    }

    public final Flags flags;

    private static String keyForField(int field) {
        // Keys are written in base 36, so field 0 gives "0".
        return Integer.toString(field, 36);
    }


    static {
        SparseBooleanArray sparseArray = new SparseBooleanArray();
        boolean z = !false;
        Checks.checkState(z);


        new Flags(sparseArray);

        int sdkInt = PlayerUtil.sdkInt;
        String FIELD_FLAGS = keyForField(0);
    }
}
