/*
 * A bounded queue for one producer thread and one consumer thread. Both indices only grow and are
 * masked to slots, and a null slot means free, so null elements are rejected. Each side lazily
 * publishes its slot write before advancing its own index, and isEmpty and size compare the two
 * indices.
 */
package queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Bounded single-producer single-consumer array queue, based on JCTools.
 * 
 * @param <E>
 *            the element type
 */
public final class SpscQueue<E> extends BoundedQueue<E> {
	public static final Integer MAX_LOOKAHEAD_STEP =
			Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

	public final AtomicLong producerIndex = new AtomicLong();
	public final AtomicLong consumerIndex = new AtomicLong();
	public final int lookAheadStep;

	public long lookAheadLimit;

	public SpscQueue(int capacity) {
		super(capacity);
		// Capacity 16 gives a step of 4; below 4 the step is 0.
		lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
	} // end SpscQueue(int)

	@Override
	public boolean isEmpty() {
		return producerIndex.get() == consumerIndex.get();
	} // end isEmpty()

	@Override
	public boolean offer(E e) {
		if (e == null) {
			throw new NullPointerException("Null is not a valid element");
		}
		int mask = this.mask;
		AtomicReferenceArray<E> buffer = this.buffer;
		AtomicLong _producerIndex = producerIndex;
		long index = _producerIndex.get();
		int offset = (int) index & mask;
		// With index 0, limit 0 and step 4, an empty slot 4 raises the limit to 4, so the next
		// offers skip this check until index reaches 4.
		if (index >= lookAheadLimit) {
			long lookAheadIndex = index + lookAheadStep;
			int lookAheadOffset = (int) lookAheadIndex & mask;
			if (buffer.get(lookAheadOffset) == null) { // buffer is not full
				lookAheadLimit = lookAheadIndex;
			} else if (buffer.get(offset) != null) {
				return false;
			}
		}
		buffer.lazySet(offset, e);
		_producerIndex.lazySet(index + 1);
		return true;
	} // end offer(E)

	@Override
	public E peek() {
		int offset = (int) consumerIndex.get() & mask;
		return buffer.get(offset);
	} // end peek()

	@Override
	public E poll() {
		AtomicLong _consumerIndex = consumerIndex;
		long index = _consumerIndex.get();
		int offset = (int) index & mask;
		AtomicReferenceArray<E> buffer = this.buffer;
		E value = buffer.get(offset);
		if (value == null) {
			return null;
		}
		// The slot is cleared before the index advances, so the producer finds it free.
		buffer.lazySet(offset, null);
		_consumerIndex.lazySet(index + 1);
		return value;
	} // end poll()

	/**
	 * {@inheritDoc} Re-reads the consumer index until it is stable around the producer read.
	 */
	@Override
	public int size() {
		long currentConsumer = consumerIndex.get();
		while (true) {
			long currentProducer = producerIndex.get();
			long nextConsumer = consumerIndex.get();
			if (currentConsumer == nextConsumer) {
				// The unchanged consumer reads bracket the producer read, so the difference comes
				// from a consistent pair.
				return (int) (currentProducer - nextConsumer);
			}
			currentConsumer = nextConsumer;
		}
	} // end size()
} // end SpscQueue
