/*
 * Runs a junk scan within a time limit read from the ad config, then post-processes the results.
 * The worker clears earlier results and collects the junk flow, discarding its errors. Its
 * completion handler starts an IO coroutine in the view model scope. That coroutine removes
 * duplicates and records the total size and scan time in JunkCacheData. It then refreshes app rows
 * and passes the size to the optional callback on the main thread. This follow-up is not a child
 * of the timed block, so it still runs when the scan is cut short by the timeout.
 */
package app.lock.callbacks

import androidx.lifecycle.viewModelScope
import app.adconfig.AdConfig
import mireria.JunkCacheData
import com.talvelor.clean.home.vm.CleanHomeViewModel
import app.listing.AppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class StartScanJunkCoroutine(
    private val model: CleanHomeViewModel,
    private val callback: ((Long) -> Unit)?
) {
    suspend fun start() {
        val startTime = System.currentTimeMillis()
        val timeout = AdConfig.getDeepScanTimeout()
        // When the limit passes, the scan is cancelled and TimeoutCancellationException leaves
        // start, after the follow-up has already been launched.
        withTimeout(timeout) {
            ScanJunkWorker(model, callback).run()
        }
    }

    private class ScanJunkWorker(
        private val model: CleanHomeViewModel,
        private val callback: ((Long) -> Unit)?
    ) {
        suspend fun run() {
            model.scanLock.clearResults()
            // catch discards upstream errors; onCompletion runs after a normal end, a discarded
            // error, or a cancellation such as the timeout.
            model.scanLock.collectJunk()
                .catch { }
                .onCompletion { ScanErrorRecovery(model, callback).recover() }
                .collect()
        }

        private class ScanErrorRecovery(
            private val model: CleanHomeViewModel,
            private val callback: ((Long) -> Unit)?
        ) {
            fun recover() {
                // If the view model has been cleared, there is no post-processing and the callback
                // is never called.
                if (!model.viewModelScope.isActive) return
                model.viewModelScope.launch(Dispatchers.IO) {
                    ScanProcessor(model, callback).process()
                }
            }

            private class ScanProcessor(
                private val model: CleanHomeViewModel,
                private val callback: ((Long) -> Unit)?
            ) {
                suspend fun process() {
                    // The result only decides whether app rows are refreshed; the total size is
                    // recorded either way.
                    val hasItems = model.scanLock.removeDuplicates()
                    JunkCacheData.lastScanSize = model.scanLock.getTotalSize()
                    if (hasItems) {
                        for (category in model.scanLock.getCategories()) {
                            for (item in category.items) {
                                // App rows (the only expandable items) refresh their state from
                                // their path children.
                                if (item is AppItem) {
                                    item.updateStateFromChildren()
                                }
                            }
                        }
                    }

                    // The scan time is recorded even when nothing was found or the scan timed out.
                    JunkCacheData.lastScanTime = System.currentTimeMillis()
                    val scanEndTime = System.currentTimeMillis()

                    // Switches to the main thread so the callback can touch the UI.
                    withContext(Dispatchers.Main) {
                        CacheSizeReporter(callback).report()
                    }
                }

                private class CacheSizeReporter(
                    private val callback: ((Long) -> Unit)?
                ) {
                    fun report() {
                        // With no callback, the size is only kept in JunkCacheData.
                        if (callback != null) {
                            // Reads the shared field instead of a passed value; it holds the size
                            // set above unless something changed it in the meantime.
                            val cacheSize = JunkCacheData.lastScanSize
                            callback.invoke(cacheSize)
                        }
                    }
                }
            }
        }
    }
}
