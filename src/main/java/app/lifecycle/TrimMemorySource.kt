package app.lifecycle

import util.function.ValueListener

/**
 * Registers and unregisters listeners that are handed an Int value.
 */
interface TrimMemorySource {
    fun addOnTrimMemoryListener(listener: ValueListener<Int>)
    fun removeOnTrimMemoryListener(listener: ValueListener<Int>)
}
