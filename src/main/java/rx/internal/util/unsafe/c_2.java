/*
 * Bounded queue over a_2's padded array: offer fills the slot at the producer index and poll
 * empties the slot at the consumer index, and a null slot means the slot is free. Indices are
 * written with ordered stores and read with volatile reads. When the queue is full, offer returns
 * false instead of blocking.
 */
package rx.internal.util.unsafe;

public final class c_2<E> extends g_2<E> {
    // Volatile read of the consumer index
    public final long d() {
        return i_2.a.getLongVolatile(this, d_2.h);
    }

    // Volatile read of the producer index
    public final long e() {
        return i_2.a.getLongVolatile(this, h_2.g);
    }

    public final void f(long index) {
        i_2.a.putOrderedLong(this, d_2.h, index);
    }

    public final void g(long index) {
        i_2.a.putOrderedLong(this, h_2.g, index);
    }

    @Override
    public final boolean isEmpty() {
        return e() == d();
    }

    @Override
    public final boolean offer(E o) {
        if (o == null) {
            throw new NullPointerException("null elements not allowed");
        }
        long producerIndex = this.producerIndex;
        // Example: mask 15, producer index 17, 4-byte references and c of 0 give (17 & 15) << 2 =
        // 4 bytes past the padded base d.
        long relativeOffset = (a & producerIndex) << a_2.e;
        long offset = a_2.d + relativeOffset;
        Object[] buffer = this.b;
        // A non-null slot still holds the element from one lap earlier, so the queue is full.
        if (a_2.b(buffer, offset) != null) {
            return false;
        }
        // The element is stored before the index moves, so a reader that sees the new index also
        // finds the element.
        a_2.c(buffer, offset, o);
        g(producerIndex + 1L);
        return true;
    }

    @Override
    public final E peek() {
        long relativeOffset = (consumerIndex & a) << a_2.e;
        long offset = a_2.d + relativeOffset;
        return (E) a_2.b(b, offset);
    }

    @Override
    public final E poll() {
        long consumerIndex = this.consumerIndex;
        long relativeOffset = (a & consumerIndex) << a_2.e;
        long offset = a_2.d + relativeOffset;
        Object[] buffer = this.b;
        Object element = a_2.b(buffer, offset);
        if (element == null) {
            return null;
        }
        // The slot is cleared before the consumer index advances, which frees it for the
        // producer's null check.
        a_2.c(buffer, offset, null);
        f(consumerIndex + 1L);
        return (E) element;
    }

    @Override
    public final int size() {
        long consumerBefore = d();
        while (true) {
            long producer = e();
            long consumerAfter = d();
            // The difference is taken only when the consumer index is unchanged around the
            // producer read, which keeps the pair consistent.
            if (consumerBefore == consumerAfter) {
                return (int) (producer - consumerAfter);
            }
            consumerBefore = consumerAfter;
        }
    }

    public c_2(int capacity) {
        super(capacity);
    }
}
