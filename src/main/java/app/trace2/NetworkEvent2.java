/*
 * Deprecated network event with the same four values as a message event, compared and hashed
 * against any NetworkEvent. Its text form always reports kernelTimestamp as null, since no
 * timestamp is stored.
 */
package app.trace2;

@Deprecated
public final class NetworkEvent2 extends NetworkEvent {
    public final Type type;
    public final long messageId;
    public final long uncompressedMessageSize;
    public final long compressedMessageSize;

    public NetworkEvent2(Type type, long messageId, long uncompressedMessageSize, long compressedMessageSize) {
        this.type = type;
        this.messageId = messageId;
        this.uncompressedMessageSize = uncompressedMessageSize;
        this.compressedMessageSize = compressedMessageSize;
    }

    @Override
    public long compressedMessageSize() {
        return this.compressedMessageSize;
    }

    @Override
    public long messageId() {
        return this.messageId;
    }

    @Override
    public Type type() {
        return this.type;
    }

    @Override
    public long uncompressedMessageSize() {
        return this.uncompressedMessageSize;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof NetworkEvent)) {
            return false;
        } else {
            NetworkEvent other = (NetworkEvent)o;
            // The type is dereferenced here, so a null type throws NullPointerException; the id
            // and sizes must match exactly.
            return this.type.equals(other.type()) && this.messageId == other.messageId() && this.uncompressedMessageSize == other.uncompressedMessageSize() && this.compressedMessageSize == other.compressedMessageSize();
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The result is multiplied twice before type is mixed in, so it starts from 1000003 *
        // 1000003 wrapped to int rather than from 1000003.
        result *= 1000003;
        result *= 1000003;
        result ^= this.type.hashCode();
        result *= 1000003;
        // Folds each long to an int by XOR of its two halves, so a messageId of 1L << 32
        // contributes 1.
        result ^= (int)((this.messageId >>> 32) ^ this.messageId);
        result *= 1000003;
        result ^= (int)((this.uncompressedMessageSize >>> 32) ^ this.uncompressedMessageSize);
        result *= 1000003;
        result ^= (int)((this.compressedMessageSize >>> 32) ^ this.compressedMessageSize);
        return result;
    }

    @Override
    public String toString() {
        // The kernelTimestamp text is fixed, not read from a field.
        return android.support.v4.media.session.a_2.b(new StringBuilder("NetworkEvent{kernelTimestamp=null, type=")
                .append(this.type).append(", messageId=").append(this.messageId).append(", uncompressedMessageSize=").append(this.uncompressedMessageSize)
                .append(", compressedMessageSize="), this.compressedMessageSize, "}");
    }
}
