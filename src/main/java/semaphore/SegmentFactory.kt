/*
 * Wraps segment creation as a two-argument function object, so one shared instance can be passed
 * wherever a (Long, SemaphoreSegment?) factory is expected.
 */
package semaphore

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference that creates the next [SemaphoreSegment] after a given one. */
internal class SegmentFactory : FunctionReferenceImpl(
    2,
    SemaphoreConfig::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), (Long, SemaphoreSegment?) -> Any? {
    /**
     * Builds the segment with id p1, predecessor p2 and zero pointers.
     */
    override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(p1,
            p2, 0
        )
    }

    companion object {
        @JvmField
        val CREATE_SEGMENT = SegmentFactory()
    }
}
