/*
 * Wraps a slice of a byte array as a SharedInputStream whose sub-streams share that array, with
 * positions counted from the slice's first byte.
 */
package range;

import java.io.ByteArrayInputStream;

import javax.mail.internet.SharedInputStream;

public final class RangeInputStream extends ByteArrayInputStream implements SharedInputStream {
    // Position of this stream's first byte within buf.
    public final int offset;

    public RangeInputStream(byte[] data) {
        super(data);
        this.offset = 0;
    }

    public RangeInputStream(byte[] data, int offset, int length) {
        super(data, offset, length);
        this.offset = offset;
    }

    /**
     * A -1 end means the slice's end, since count - offset is its length; e.g. offset 10 and
     * length 50 give count 60, so newStream(5, -1) reads buf[15..59].
     */
    @Override
    public final RangeInputStream newStream(long fromFirstPosition, long toLastPosition) {
        if (fromFirstPosition < 0) {
            throw new IllegalArgumentException("start < 0");
        }
        int baseOffset = offset;
        long effectiveLastPosition = (toLastPosition == -1) ? count - baseOffset : toLastPosition;
        return new RangeInputStream(buf, baseOffset + (int) fromFirstPosition, (int) (effectiveLastPosition - fromFirstPosition));
    }

    @Override
    public final long getPosition() {
        return pos - offset;
    }
}
