/*
 * Wraps the probe of one queued folder in a cold flow, so the probe runs and emits its junk items
 * only when the flow is collected.
 */
package junk.scan

import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import junk.item.JunkItem
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EmptyFolderJunkFlow(
    private val pending: AtomicInteger,
    private val results: SendChannel<File>,
) {
    operator fun invoke(file: File): Flow<JunkItem> = flow {
        junk.scan.EmptyFolderJunkProbe(file, pending, results)(this)
    }
}
