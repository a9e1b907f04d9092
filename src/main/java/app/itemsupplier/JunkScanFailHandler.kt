/*
 * Marks the scanner's apkFiles list dirty when the flow ends, with or without an error.
 */
package app.itemsupplier

import app.log.AppLogger
import kotlinx.coroutines.flow.FlowCollector

class JunkScanFailHandler(
    private val model: JunkScanner
) {
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        if (error == null) {
            AppLogger.initialized
        } else {
            AppLogger.initialized
        }

        model.apkFiles.dirty = true
    }
}
