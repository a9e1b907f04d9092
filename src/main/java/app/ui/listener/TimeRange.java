/*
 * Immutable pair of non-negative start and end values with value equality; ZERO is (0, 0).
 */
package app.ui.listener;

import app.util.ProtoFactory;

public final class TimeRange {
    public static final TimeRange ZERO;
    public final long startMs;
    public final long endMs;

    static {
        // The other three instances are built and discarded; they still pass the non-negative
        // checks.
        TimeRange timeRange = new TimeRange(0L, 0L);
        new TimeRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new TimeRange(Long.MAX_VALUE, 0L);
        new TimeRange(0L, Long.MAX_VALUE);
        ZERO = timeRange;
    }

    public TimeRange(long startMs, long endMs) {
        // A negative start or end fails checkArgument before any field is set.
        ProtoFactory.checkArgument(startMs >= 0);
        ProtoFactory.checkArgument(endMs >= 0);
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TimeRange timeRange = (TimeRange) obj;
        return this.startMs == timeRange.startMs && this.endMs == timeRange.endMs;
    }

    public int hashCode() {
        // The casts keep the low 32 bits of each value; start 2 and end 5 give 2 * 31 + 5 = 67.
        return (((int) this.startMs) * 31) + ((int) this.endMs);
    }
}
