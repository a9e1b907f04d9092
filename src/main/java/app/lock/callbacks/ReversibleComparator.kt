package app.lock.callbacks

import app.lock.model.TimestampedString

/** Descending comparison: kind 0 compares timestamps, any other kind compares nullable ints (null counts as 0). */
class ReversibleComparator(private val kind: Int) : Function2<Any?, Any?, Int> {

    override fun invoke(first: Any?, second: Any?): Int {
        return when (kind) {
            0 -> {
                // Both casts throw ClassCastException if kind 0 receives anything other than
                // TimestampedString.
                val firstItem = first as TimestampedString; val secondItem = second as TimestampedString
                // Comparing second against first gives descending order. For timestamps 5 and 9
                // the result is positive, so 9 sorts first.
                secondItem.timestamp.compareTo(firstItem.timestamp)
            }
            else -> {
                val firstValue = first as Int?; val secondValue = second as Int?
                (secondValue ?: 0).compareTo(firstValue ?: 0)
            }
        }
    }
}
