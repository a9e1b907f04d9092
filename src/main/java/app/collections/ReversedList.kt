/*
 * Shows an ArrayList in reverse order as a writable view. Each read, write, insert and removal
 * goes straight to the backing list after its index is mapped through reversePositionIndex or
 * reverseElementIndex. The iterator wraps the backing list's iterator and swaps its two
 * directions, so changes made through the view appear in the backing list.
 */
package app.collections

class ReversedList<T>(val items: ArrayList<T>) : Collection2<T>() {

    override val size: Int get() = items.size

    class ReversedListIterator<T>(
            val list: ReversedList<T>,
            index: Int
    ) : MutableListIterator<T> {
        /**
         * The backing cursor starts at the mapped position, and next calls previous on it, so
         * iteration walks the backing list from its end.
         */
        val delegate: MutableListIterator<T> = list.items.listIterator(list.reversePositionIndex(index))

        override fun add(element: T) {
            delegate.add(element)
            // Step back so that the reversed cursor stays after the inserted element
            delegate.previous()
        }

        override fun hasNext(): Boolean = delegate.hasPrevious()

        override fun hasPrevious(): Boolean = delegate.hasNext()

        override fun next(): T = delegate.previous()

        /**
         * Indices are mirrored through lastIndex. With 3 items and the backing cursor at 3,
         * previousIndex is 2, so nextIndex is 0.
         */
        override fun nextIndex(): Int = list.lastIndex - delegate.previousIndex()

        override fun previous(): T = delegate.next()

        override fun previousIndex(): Int = list.lastIndex - delegate.nextIndex()

        override fun remove() {
            delegate.remove()
        }

        override fun set(element: T) {
            delegate.set(element)
        }
    }

    override fun add(index: Int, element: T) {
        // Insertion uses the position mapping rather than the element mapping, because an insert
        // index may equal size.
        items.add(reversePositionIndex(index), element)
    }

    override fun clear() {
        items.clear()
    }

    override fun get(index: Int): T = items[reverseElementIndex(index)]

    override fun iterator(): MutableIterator<T> = ReversedListIterator(this, 0)

    override fun listIterator(): MutableListIterator<T> = ReversedListIterator(this, 0)

    override fun listIterator(index: Int): MutableListIterator<T> = ReversedListIterator(this, index)

    override fun removeAt(index: Int): T = items.removeAt(reverseElementIndex(index))

    override fun set(index: Int, element: T): T = items.set(reverseElementIndex(index), element)
}
