package app.itemsupplier

import app.log.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections

class JunkScanErrorHandler(
    private val model: JunkScanner
) {
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        if (error == null) {
            AppLogger.initialized
        } else {
            AppLogger.initialized
        }
        val files = model.residualFiles
        val sortedChildren = files.items
        Collections.sort(sortedChildren, JunkScanner.SizeComparator())

        val scanned = model.scannedPaths

        // sortedChildren is the same list as residualFiles.items, so it must be copied into
        // scannedPaths before the clear below.
        scanned.addAll(sortedChildren)

        model.residualFiles.apply {
            items.clear()
            items.addAll(model.scannedPaths)
            dirty = true
        }
    }
}
