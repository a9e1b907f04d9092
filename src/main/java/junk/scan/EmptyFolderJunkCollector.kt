package junk.scan

import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**
 * Runs [EmptyFolderFoldersScan] on [Dispatchers.IO] and waits until
 * it has enqueued the top-level candidate folders of every storage
 * root.
 */
class EmptyFolderJunkCollector(
    private val context: Context,
    private val pendingCount: AtomicInteger,
    private val results: SendChannel<File>,
) {
    suspend operator fun invoke() {
        val folders = junk.scan.EmptyFolderFoldersScan(
            context, pendingCount, results,
        ).invoke()
        // Suspends until every root is listed; queued folders may still be unprocessed afterwards.
        folders.flowOn(Dispatchers.IO).collect()
    }
}
