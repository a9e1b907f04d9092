/*
 * Wraps an enum's values array as a read-only random-access list, assuming each constant sits at
 * the index equal to its ordinal; membership and index lookups probe that single slot by identity
 * rather than scanning.
 */
package app.enums

import java.io.Serializable
import java.util.RandomAccess
import kotlin.collections.AbstractList

class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) : AbstractList<T>(), EnumEntries<T>,
    RandomAccess, Serializable {
    override val size: Int get() = entries.size

    // Entries are stored by ordinal, so an element can only sit at its own ordinal.
    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    override fun get(index: Int): T {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }

    /**
     * A constant whose ordinal is past the array's end, or whose slot holds another value, gives
     * -1.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (entries.getOrNull(ordinal) !== element) return -1
        return ordinal
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

}
