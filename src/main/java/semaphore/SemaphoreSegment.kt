/*
 * Stores one block of semaphore slots in a chain of segments; each segment holds SEGMENT_SIZE
 * atomic slots and knows its id and predecessor.
 */
package semaphore

import coroutines.Segment
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
    Segment<SemaphoreSegment>(id, prev, pointers) {
    @JvmField
    val slots = AtomicReferenceArray<Any?>(SemaphoreConfig.SEGMENT_SIZE)

    override val maxSlots: Int
        get() = SemaphoreConfig.SEGMENT_SIZE

    /**
     * Writes CANCELLED into the slot before calling the inherited remove(), so the slot already
     * holds the marker when removal runs.
     */
    override fun onSlotCleaned(index: Int, context: CoroutineContext) {
        slots.set(index, SemaphoreConfig.CANCELLED)
        remove()
    }

    override fun toString(): String {
        return "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
    }
}
