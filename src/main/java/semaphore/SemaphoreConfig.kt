/*
 * Holds the semaphore's four Symbol markers and two sizes; both sizes are looked up through
 * WebViewInjector.getIntProperty under kotlinx.coroutines.semaphore keys.
 */
package semaphore

import app.common.WebViewInjector
import coroutines.Symbol

object SemaphoreConfig {
    @JvmField
    val MAX_SPIN_CYCLES = WebViewInjector.getIntProperty(
        100,
        12,
        "kotlinx.coroutines.semaphore.maxSpinCycles"
    )

    @JvmField
    val PERMIT = Symbol("PERMIT")

    @JvmField
    val TAKEN = Symbol("TAKEN")

    @JvmField
    val BROKEN = Symbol("BROKEN")

    @JvmField
    val CANCELLED = Symbol("CANCELLED")

    /**
     * Read once when the object initialises, so every segment created afterwards uses this length.
     */
    @JvmField
    val SEGMENT_SIZE = WebViewInjector.getIntProperty(
        16,
        12,
        "kotlinx.coroutines.semaphore.segmentSize"
    )
}
