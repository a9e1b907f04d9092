package junk.scan

import android.content.Context
import app.device.getStorageVolumePaths
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel

/**
 * Enqueues every existing storage volume root onto [results] at
 * depth 0, counting each one in [pending]. Closes [results] when no
 * root exists.
 */
class IsolateRootCollector(
    private val context: Context,
    private val pending: AtomicInteger,
    private val results: SendChannel<Pair<Int, File>>,
) {
    suspend operator fun invoke() {
        val arrayList = ArrayList<Pair<Int, File>>()
        for (volumePath in getStorageVolumePaths(context)) {
            val file = File(volumePath)
            if (file.exists()) {
                // Every root is counted before any is sent, so an early probe cannot drop the
                // count to zero while roots remain.
                pending.incrementAndGet()
                val pair = Pair(0, file)
                arrayList.add(pair)
            }
        }
        arrayList.forEach {
            results.trySend(it)
        }
        if (pending.get() < 1) results.close()
    }
}
