/*
 * A span that records nothing: the event methods are empty, and the attribute and end methods only
 * hand their argument to a_2.a.
 */
package app.trace2;

import java.util.Map;

import uf.a_2;

public final class BlankSpan extends Span {
    /** The default {@code BlankSpan} instance. */
    public static final BlankSpan INSTANCE = new BlankSpan(SpanContext.INVALID);

    public BlankSpan(SpanContext context) {
        super(context);
    }

    /** Does nothing. */
    @Override
    public void addMessageEvent(MessageEvent messageEvent) {}

    /** Does nothing. */
    @Deprecated
    @Override
    public void addNetworkEvent(NetworkEvent networkEvent) {}

    public void end(EndSpanOptions endOptions) {
        a_2.a(endOptions, "options");
    }

    @Override
    public void putAttribute(String key, AttributeValue value) {
        // Only the key goes to a_2.a; the value is not passed on or stored.
        a_2.a(key, "key");
    }

    @Override
    public void putAttributes(Map<String, AttributeValue> attributes) {
        a_2.a(attributes, "attributes");
    }

    @Override
    public String toString() {
        // Fixed text; the span context is not included.
        return "BlankSpan";
    }
}
