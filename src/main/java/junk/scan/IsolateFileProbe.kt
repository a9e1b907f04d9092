/*
 * Scans one depth-tagged directory from the shared queue. It sorts matching files by extension
 * into junk items and feeds subdirectories back into the queue, where later probes pick them up.
 * The shared pending counter counts queued directories that are not yet finished. Each probe ends
 * with one decrement, and the probe that drops the counter to zero closes the channel.
 */
package junk.scan

import kotlinx.coroutines.ensureActive
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import junk.item.ApkFileJunk
import junk.item.JunkItem
import junk.item.LogFileJunk
import junk.item.TempFileJunk
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class IsolateFileProbe(
    private val entry: Pair<Int, File>,
    private val pending: AtomicInteger,
    private val results: SendChannel<Pair<Int, File>>,
) {
    suspend operator fun invoke(collector: FlowCollector<JunkItem>) {
        // Emits a junk item for each `.log`/`.xlog`/`.tmp`/`.apk` file of the entry's directory and
        // enqueues its subdirectories at `depth + 1` while the depth is below 4 (the root's
        // `android` folder is skipped). The pending counter is decremented once per probe and
        // the channel closed when it reaches 0.
        coroutineContext.ensureActive()
        val dir = entry.second
        if (!dir.exists()) {
            if (pending.decrementAndGet() <= 0) results.close()
            return
        }
        val files = dir.listFiles(JunkFileFilter())
        // An empty or unreadable directory still counts as finished, which keeps the counter
        // balanced.
        if (files == null || files.isEmpty()) {
            if (pending.decrementAndGet() <= 0) results.close()
            return
        } else {
            files.forEach { file ->
                coroutineContext.ensureActive()
                if (file.isFile) {
                    val name = file.name
                    // Files are matched again here to choose the junk type, and both .log and
                    // .xlog count as log files.
                    val junk = when {
                        name.endsWith(".log")
                            || name.endsWith(".xlog") -> LogFileJunk()

                        name.endsWith(".tmp") -> TempFileJunk()
                        name.endsWith(".apk") -> ApkFileJunk()
                        else -> return@forEach
                    }
                    junk.name = name
                    junk.path = file.absolutePath
                    junk.size = file.length()
                    collector.emit(junk)
                } else {
                    // Depth limits the descent. Roots are depth 0, so an entry at depth 3 queues
                    // its subdirectories at depth 4, and those are scanned for files but not
                    // descended further.
                    if (entry.first < 4) {
                        if (entry.first == 0) {
                            if (file.name.lowercase() == "android") {
                                return@forEach
                            }
                        }
                        // The counter is raised before sending, so it cannot reach zero while this
                        // child is still waiting in the queue.
                        pending.incrementAndGet()
                        results.trySend(Pair(entry.first + 1, file))
                    }
                }
            }
        }
        if (pending.decrementAndGet() <= 0) results.close()
    }
}
