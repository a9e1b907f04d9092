/*
 * Runs a junk scan in the view model's scope, pushing each found item into live values as it
 * arrives. When the scan ends, it deduplicates the results on the IO dispatcher, recomputes the
 * totals and stores the last scan size and time. The SCANNING state blocks a second scan from
 * starting while one is running, and a configured timeout limits how long the scan can run. The
 * final step switches to the main thread to set the success state and pass the total size to the
 * callback.
 */
package app.itemsupplier

import androidx.lifecycle.viewModelScope
import app.adconfig.AdConfig
import app.listeners.RemoveJunkLongCallback
import app.listing.AppItem
import app.listing.ScanState
import com.talvelor.clean.removejunk.vm.RemoveJunkViewModel
import mireria.JunkCacheData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.io.PrintWriter
import java.io.StringWriter

fun RemoveJunkViewModel.startScan(callback: RemoveJunkLongCallback) {
    viewModelScope.launch {
        // If a scan is already running, this call returns and does nothing.
        if (scanResult.value == ScanState.SCANNING) {
            return@launch
        }
        scanResult.value = ScanState.SCANNING
        System.currentTimeMillis()
        val scanTimeout = AdConfig.getDeepScanTimeout()
        // When the timeout expires, collection is cancelled, but onCompletion still runs, so the
        // items found up to that point are persisted.
        withTimeoutOrNull(scanTimeout) {
            scanner.clearResults()
            scanner.collectJunk().onEach { p ->
                resultPair.value = p
                val item = p.second
                // Only non-expandable items add to the running totals. For example, a 4096-byte
                // item with state 1 raises both junkSize and selectedSize by 4096. Both values
                // must be non-null before the scan starts.
                if (!item.isExpandable) {
                    junkSize.value = junkSize.value!! + item.size
                    if (item.state == 1) {
                        selectedSize.value = selectedSize.value!! + item.size
                    }
                }
            }.catch { t ->
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                t.printStackTrace(pw)
                var cause = t.cause
                while (cause != null) {
                    cause.printStackTrace(pw)
                    cause = cause.cause
                }
                pw.close()
                sw.toString()
                scanResult.value = ScanState.SCAN_SUCCESS
            }.onCompletion { e ->
                if (!viewModelScope.isActive) {
                    return@onCompletion
                }
                viewModelScope.launch(Dispatchers.IO) {
                    persistScanTime(callback)
                }
            }.collect()
        }
    }

}


private suspend fun RemoveJunkViewModel.persistScanTime(callback: RemoveJunkLongCallback) {
    // The totals are republished only when this returns true.
    val hasResult = scanner.removeDuplicates()
    JunkCacheData.lastScanSize = scanner.getTotalSize()
    if (hasResult) {
        // postValue is used because this runs on the IO dispatcher.
        junkSize.postValue(JunkCacheData.lastScanSize)
        var select = 0L
        scanner.getCategories().forEach { c ->
            c.items.forEach { item ->
                if (item.state == 1 && !item.isExpandable) {
                    select += item.size
                } else if (item.isExpandable) {
                    // An expandable item adds only the sizes of its selected children. The cast
                    // throws if an expandable item is not an AppItem.
                    val subItems =
                        ((item as AppItem).children)
                    subItems.forEach {
                        if (it.selected)
                            select += it.bean.size
                    }
                }
            }
        }
        selectedSize.postValue(select)
    }
    JunkCacheData.lastScanTime = System.currentTimeMillis()
    System.currentTimeMillis()
    // The state update and the callback run on the main thread.
    withContext(Dispatchers.Main) {
        scanResult.value = ScanState.SCAN_SUCCESS
        callback.invoke(JunkCacheData.lastScanSize)
    }
}
