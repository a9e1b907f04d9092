/*
 * Marks the scanner's systemCache data dirty when the flow ends, with the same outcome for normal
 * completion and for an error.
 */
package app.itemsupplier

import app.log.AppLogger
import kotlinx.coroutines.flow.FlowCollector

class JunkScanCompleteHandler(
    private val model: JunkScanner
) {
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        if (error == null) {
            AppLogger.initialized
        } else {
            AppLogger.initialized
        }

        val cacheData = model.systemCache

        cacheData.dirty = true
    }
}
