package queue;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Base class for bounded queues backed by an atomic array whose length is rounded up to a power
 * of two.
 *
 * @param <E>
 *            the element type
 */
public abstract class BoundedQueue<E> extends AbstractQueue<E> {
	public final AtomicReferenceArray<E> buffer;
	public final int mask;

	public BoundedQueue(int capacity) {
		// Rounds capacity up to a power of two so index & mask replaces modulo. For example, 5
		// gives 8 with mask 7; 0 and 1 both give 1.
		int actualCapacity = 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
		mask = actualCapacity - 1;
		buffer = new AtomicReferenceArray<>(actualCapacity);
	} // end BoundedQueue(int)

	/**
	 * {@inheritDoc} Drains the queue by polling until it is empty.
	 */
	@Override
	public final void clear() {
		// Keeps polling until a null poll coincides with equal indices, so an element published
		// just after a null poll is still removed.
		while (poll() != null || !isEmpty()) {

		}
	}

	@Override
	public final Iterator<E> iterator() {
		throw new UnsupportedOperationException();
	}
} // end BoundedQueue
