/*
 * Immutable pair of an int and a boolean with value-based equality; DEFAULT is (0, false).
 */
package app.ui.listener;

public final class IntBoolPair {
    public static final IntBoolPair DEFAULT = new IntBoolPair(0, false);
    public final int value;
    public final boolean flag;

    public IntBoolPair(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        IntBoolPair p = (IntBoolPair) other;
        return value == p.value && flag == p.flag;
    }

    @Override
    public int hashCode() {
        // The flag fills the lowest bit: value 3 with flag true gives 3 << 1 + 1 = 7, so equal
        // pairs always hash equally.
        return (value << 1) + (flag ? 1 : 0);
    }
}
