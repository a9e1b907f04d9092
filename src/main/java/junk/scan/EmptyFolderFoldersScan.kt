package junk.scan

import android.content.Context
import kotlinx.coroutines.ensureActive
import app.device.getStorageVolumePaths
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Walks each storage root's top-level non-hidden children (skipping
 * `android`) and enqueues them onto [results] as empty-folder
 * candidates.
 *
 * Side-effects: pre-increments [pendingCount] for each enqueued
 * candidate. Closes [results] when nothing has been enqueued after a
 * root was listed, and emits an empty string once per listed root.
 */
class EmptyFolderFoldersScan(
    private val context: Context,
    private val pendingCount: AtomicInteger,
    private val results: SendChannel<File>,
) {
    suspend operator fun invoke(): Flow<String> = flow {
        for (volumePath in getStorageVolumePaths(context)) {
            coroutineContext.ensureActive()
            val file = File(volumePath)
            if (file.exists()) {
                val files = file.listFiles(NonHiddenDirFilter())
                if (files != null) {
                    // Each candidate is counted before it is sent, so a probe's decrement cannot
                    // reach zero while siblings are still queued.
                    files.forEach { item ->
                        pendingCount.incrementAndGet()
                        results.trySend(item)
                    }
                    // With nothing pending, no probe will ever close the channel, so it is closed
                    // here.
                    if (pendingCount.get() < 1) results.close()
                    // The empty string only marks a listed root; the collector discards it.
                    emit("")
                }
            }
        }
    }
}
