/*
 * Base of a bounded array queue whose slots are read and written through Unsafe. It rounds the
 * capacity up to a power of two, pads the array on both sides, and finds each slot's byte offset
 * from an index mask and a shift. Iteration is not supported.
 */
package rx.internal.util.unsafe;

import java.util.Iterator;

import sun.misc.Unsafe;

public abstract class a_2<E> extends b_2<E> {
    public static final int c = Integer.getInteger("sparse.shift", 0);
    public static int e;
    public static final long d;
    public final long a;
    public final E[] b;

    static {
        Unsafe unsafe = i_2.a;
        int arrayIndexScale = unsafe.arrayIndexScale(Object[].class);
        if (4 == arrayIndexScale) {
            // e is the shift from an index to a byte offset: 4-byte references give 2 plus the
            // spacing shift c, and 8-byte references give 3 plus c.
            e = c + 2;
        } else {
            if (8 != arrayIndexScale) {
                throw new IllegalStateException("Unknown pointer size");
            }
            e = c + 3;
        }
        // The first element sits behind 32 padding slots
        d = unsafe.arrayBaseOffset(Object[].class) + (32 << e - c);
    }

    public a_2(int requestedCapacity) {
        // Round the capacity up to a power of two
        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(requestedCapacity - 1);
        // a is the index mask; for example, a requested capacity of 10 gives 16 slots and mask 15.
        a = capacity - 1;
        // Slots are spaced 2^c apart, and the 64 extra slots leave 32 padding slots on each side
        // of the used range.
        b = (E[]) new Object[(capacity << c) + 64];
    }

    public static Object b(Object[] buffer, long offset) {
        return i_2.a.getObjectVolatile(buffer, offset);
    }

    public static void c(Object[] buffer, long offset, Object element) {
        i_2.a.putOrderedObject(buffer, offset, element);
    }

    @Override
    public final void clear() {
        // Keeps polling until poll returns null and isEmpty agrees, so elements offered while the
        // clear runs are drained as well.
        while (((c_2) this).poll() != null || !isEmpty()) {}
    }

    @Override
    public final Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }
}
