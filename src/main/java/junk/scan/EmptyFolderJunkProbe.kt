/*
 * Examines one folder taken from the shared queue and either reports it as an empty-folder junk
 * item or pushes its visible subfolders back onto the queue. The shared pending counter tracks
 * folders that are queued but not yet probed, so the channel closes once the last probe finishes.
 */
package junk.scan

import kotlinx.coroutines.ensureActive
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import junk.item.EmptyFolderJunk
import junk.item.JunkItem
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class EmptyFolderJunkProbe(
    private val file: File,
    private val pending: AtomicInteger,
    private val results: SendChannel<File>,
) {
    suspend operator fun invoke(collector: FlowCollector<JunkItem>) {
        // Reports the folder as junk if it has no entries, otherwise enqueues its visible
        // subfolders. Each probe decrements the pending counter once and closes the channel
        // when it drops below 1.
        coroutineContext.ensureActive()
        if (file.exists()) {
            val list = file.list()
            // A null listing, for example an unreadable folder, ends the probe without reporting
            // the folder.
            if (list == null) {
                if (pending.decrementAndGet() < 1) results.close()
                return
            }
            if (list.isEmpty()) run {
                val junk = EmptyFolderJunk()
                junk.name = file.name
                junk.path = file.absolutePath
                junk.size = file.length()
                collector.emit(junk)
            } else {
                val files = file.listFiles(VisibleDirFilter())
                // A folder that holds only files or hidden folders is neither reported nor
                // descended into. For example, with pending at 1 and two subfolders, the counter
                // goes to 3 here and then back to 2.
                if (files != null && files.isNotEmpty()) {
                    files.forEach {
                        pending.incrementAndGet()
                        results.trySend(it)
                    }
                } else {
                    if (pending.decrementAndGet() < 1) results.close()
                    return
                }
            }
            if (pending.decrementAndGet() < 1) results.close()
        } else {
            if (pending.decrementAndGet() < 1) results.close()
        }
    }
}
