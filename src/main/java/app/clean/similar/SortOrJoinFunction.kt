/*
 * Mode 0 compares two TimestampedString values by timestamp in descending order. Any other mode
 * appends a coroutine context element to a comma-separated string, with no separator when the
 * string is empty.
 */
package app.clean.similar

import app.lock.model.TimestampedString
import kotlin.coroutines.CoroutineContext

class SortOrJoinFunction(private val mode: Int) : Function2<Any, Any, Any> {
    override fun invoke(o1: Any, o2: Any): Any {
        return when (mode) {
            0 -> (o2 as TimestampedString).timestamp.compareTo((o1 as TimestampedString).timestamp)
            else -> {
                val acc = o1 as String
                val element = o2 as CoroutineContext.Element
                if (acc.isEmpty()) "$element" else "$acc, $element"
            }
        }
    }
}
