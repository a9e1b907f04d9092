/*
 * Marks the scanner's emptyFolders list dirty when the flow ends, in the same way whether or not
 * an error occurred.
 */
package app.itemsupplier

import app.log.AppLogger
import kotlinx.coroutines.flow.FlowCollector

class JunkScanCancelHandler(
    private val model: JunkScanner
) {
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        if (error == null) {
            AppLogger.initialized
        } else {
            AppLogger.initialized
        }

        model.emptyFolders.dirty = true
    }
}
