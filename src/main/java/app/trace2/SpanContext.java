/*
 * Span context with no per-instance state: every instance reports TraceId.INVALID, SpanId.INVALID
 * and TraceOptions.DEFAULT in its hash and text, and equality ignores both objects' contents.
 */
package app.trace2;

import java.util.Arrays;

public final class SpanContext {
    public static final SpanContext INVALID;

    static {
        new Tracestate.Builder(Tracestate.Builder.EMPTY);
        // INVALID uses the int constructor, which, like the no-argument one, stores nothing.
        INVALID = new SpanContext(0);
    }

    public SpanContext() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SpanContext)) {
            return false;
        }

        // Every context carries the same ids and options
        return TraceId.INVALID.equals(TraceId.INVALID) && SpanId.INVALID.equals(SpanId.INVALID)
                && TraceOptions.DEFAULT.equals(TraceOptions.DEFAULT);
    }

    @Override
    public int hashCode() {
        // Hashes the three shared constants, so all instances share one hash code.
        return Arrays.hashCode(
                new Object[] {
                        TraceId.INVALID,
                        SpanId.INVALID,
                        TraceOptions.DEFAULT
                });
    }

    @Override
    public String toString() {
        return "SpanContext{"
                + "traceId=" + TraceId.INVALID
                + ", spanId=" + SpanId.INVALID
                + ", traceOptions=" + TraceOptions.DEFAULT
                + "}";
    }

    /**
     * The marker argument is ignored.
     */
    public SpanContext(int marker) {
    }
}
