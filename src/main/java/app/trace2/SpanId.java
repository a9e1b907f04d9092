package app.trace2;

/** A span identifier whose value is always zero. */
public final class SpanId implements Comparable {
    public static final SpanId INVALID = new SpanId(0);

    public SpanId() {
    }

    @Override
    public int compareTo(Object other) {
        // Fails on null or on an object of another type
        ((SpanId) other).getClass();
        return 0;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with every SpanId being equal.
        return (int) 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof SpanId;
        }
    }

    @Override
    public String toString() {
        // 16 chars for 8 zero bytes, so the text is always SpanId{spanId=0000000000000000}.
        char[] chars = new char[16];
        HexCodec.writeZeroBytes(chars, 0);
        return "SpanId{spanId=" + new String(chars) + "}";
    }

    public SpanId(int marker) {
    }
}
