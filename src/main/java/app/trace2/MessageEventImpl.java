/*
 * Immutable message event carrying a type, an id, and uncompressed and compressed sizes, with
 * value equality against any MessageEvent. The nested builder gathers the same four values in
 * public fields, and build() turns them into an instance, failing when type is unset.
 */
package app.trace2;

public final class MessageEventImpl extends MessageEvent {
    public final Type type;
    public final long messageId;
    public final long uncompressedMessageSize;
    public final long compressedMessageSize;

    public MessageEventImpl(Type type, long messageId, long uncompressedMessageSize, long compressedMessageSize) {
        this.type = type;
        this.messageId = messageId;
        this.uncompressedMessageSize = uncompressedMessageSize;
        this.compressedMessageSize = compressedMessageSize;
    }

    @Override
    public Type type() {
        return this.type;
    }

    @Override
    public long messageId() {
        return this.messageId;
    }

    @Override
    public long uncompressedMessageSize() {
        return this.uncompressedMessageSize;
    }

    @Override
    public long compressedMessageSize() {
        return this.compressedMessageSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MessageEvent)) {
            return false;
        } else {
            MessageEvent other = (MessageEvent)o;
            // A null type makes this line throw NullPointerException; the id and the two sizes are
            // compared with ==.
            return this.type.equals(other.type()) && this.messageId == other.messageId() && this.uncompressedMessageSize == other.uncompressedMessageSize() && this.compressedMessageSize == other.compressedMessageSize();
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        result *= 1000003;
        result ^= this.type.hashCode();
        result *= 1000003;
        // Each long is folded by XOR-ing its high 32 bits into the low ones; for messageId = 1L <<
        // 32 the folded int is 1.
        result ^= (int)((this.messageId >>> 32) ^ this.messageId);
        result *= 1000003;
        result ^= (int)((this.uncompressedMessageSize >>> 32) ^ this.uncompressedMessageSize);
        result *= 1000003;
        result ^= (int)((this.compressedMessageSize >>> 32) ^ this.compressedMessageSize);
        return result;
    }

    @Override
    public String toString() {
        return android.support.v4.media.session.a_2.b(new StringBuilder("MessageEvent{type=").append(this.type)
                .append(", messageId=").append(this.messageId).append(", uncompressedMessageSize=").append(this.uncompressedMessageSize)
                .append(", compressedMessageSize="), this.compressedMessageSize, "}");
    }

    /**
     * Mutable builder whose fields are public and start as null.
     */
    public static final class MessageEventBuilder extends MessageEvent.Builder {
        public Type type;
        public Long messageId;
        public Long uncompressedMessageSize;
        public Long compressedMessageSize;

        public final MessageEventImpl build() {
            // Collects the names of unset required properties; only type is checked, so a missing
            // type gives "Missing required properties: type".
            String missing = "";
            if (this.type == null) {
                missing = missing + " type";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // The three Long fields are unboxed here, so any that is still null throws
                // NullPointerException instead of the IllegalStateException above.
                return new MessageEventImpl(this.type, this.messageId, this.uncompressedMessageSize, this.compressedMessageSize);
            }
        }
    }
}
