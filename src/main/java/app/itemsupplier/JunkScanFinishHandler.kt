/*
 * Marks both the tempFiles and the logFiles lists of the scanner dirty when the flow ends, whether
 * the flow completed normally or failed.
 */
package app.itemsupplier

import app.log.AppLogger
import kotlinx.coroutines.flow.FlowCollector

class JunkScanFinishHandler(
    private val startedAt: Long,
    private val model: JunkScanner
) {
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        System.currentTimeMillis()

        if (error == null) {
            AppLogger.initialized
        } else {
            AppLogger.initialized
        }

        model.tempFiles.dirty = true
        model.logFiles.dirty = true
    }
}
