package app.itemsupplier

import app.device.FileSizeComparator
import app.log.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import java.util.Collections

class JunkScanErrorHandler(
    private val model: JunkScanner
) {
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        if (error == null) {
            AppLogger
        } else {
            AppLogger
        }
        val files = model.residualFiles
        val sortedChildren = files.children
        Collections.sort(sortedChildren, FileSizeComparator())

        val scanned = model.scannedPaths

        // sortedChildren is the same list as residualFiles.children, so it must be copied into
        // scannedPaths before the clear below.
        scanned.addAll(sortedChildren)

        model.residualFiles.apply {
            children.clear()
            children.addAll(model.scannedPaths)
            setDirty(true)
        }
    }
}
