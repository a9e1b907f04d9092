/*
 * Declares how listeners that each receive an Int value are added and removed.
 */
package app.lifecycle

import androidx.core.util.Consumer as ValueListener

interface TrimMemorySource {
    fun addOnTrimMemoryListener(listener: ValueListener<Int>)
    fun removeOnTrimMemoryListener(listener: ValueListener<Int>)
}
