package junk.scan

import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.flow

/**
 * Runs [IsolateRootCollector] to enqueue the existing storage roots
 * onto [results] and waits for it to finish.
 */
class IsolateJunkCollector(
    private val context: Context,
    private val pending: AtomicInteger,
    private val results: SendChannel<Pair<Int, File>>,
) {
    suspend operator fun invoke() {
        val rootScan = junk.scan.IsolateRootCollector(
            context, pending, results,
        )
        // rootScan emits nothing; the flow just runs it, and NoOpCollector drops any value.
        flow<String> {
            rootScan()
        }.collect(NoOpCollector)
    }
}
