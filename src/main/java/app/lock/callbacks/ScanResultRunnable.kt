/*
 * Runs after a similar-picture scan. It loads the stored junk rows and inserts a row for each
 * grouped path not already stored. It then clears the scanning flag and publishes the accumulated
 * total size to the event bus, the view model and preferences. Finally it either reports
 * completion or, when scanStatus is not 1, queues a task on the pool.
 */
package app.lock.callbacks

import app.clean.similar.SimilarFilesTask
import app.similar.entity.SimilarItem
import app.util.ProtoFactory
import app.util6.ThreadUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.clean.global.database.db.CleanDatabase
import com.talvelor.clean.home.CleanHomeActivity
import com.talvelor.clean.home.vm.CleanHomeViewModel
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * Stores newly found similar pictures and publishes the scan results.
 */
class ScanResultRunnable(
    private val viewModel: CleanHomeViewModel,
    private val context: CleanHomeActivity,
    private val pathsByGroup: ConcurrentHashMap<String, HashSet<String>>,
    private val totalSizeRef: Ref.LongRef,
    private val scanStartTime: Long
) : Runnable {
    override fun run() {
        val currentDirectory = ArrayList<SimilarItem>()
        // Only the keys matter; it serves as a set of paths already in the database.
        val knownPaths = HashMap<String, String>(16, 0.75f)

        // Build map of paths already stored
        val existing = CleanDatabase.getInstance(context).getJunkDao().getAllOrderedBySize()
        if (existing.isNotEmpty()) {
            existing.iterator().let { iter ->
                while (iter.hasNext()) {
                    val item = iter.next()
                    knownPaths[item.path] = item.path
                }
            }
        }

        for ((key, pathSet) in pathsByGroup) {
            if (pathSet.size > 0) {
                for (path in pathSet) {
                    // Paths already stored are skipped, so a repeated scan does not insert them
                    // again.
                    if (knownPaths[path] == null) {
                        val file = File(path)
                        val item = SimilarItem()
                        // The group key is stored as keyPath, which JunkPathAdder later queries
                        // by.
                        item.keyPath = key
                        item.path = path
                        item.otherValueInt = 0
                        // For a missing file, File.length and lastModified both give 0, so the row
                        // is still inserted.
                        item.size = file.length()
                        item.otherValueLong = file.lastModified()
                        currentDirectory.add(item)
                    }
                }
            }
        }

        CleanDatabase.getInstance(context).getJunkDao().insertAll(currentDirectory)

        // Finalize UI
        CleanHomeActivity.isSimilarScanning = false
        // The size sent here is the running total held in the shared ref, not a sum over the rows
        // just inserted.
        LiveEventBus.get<Long>("similar_size_refresh").post(totalSizeRef.element)
        viewModel.duplicateSize.postValue(totalSizeRef.element)
        ProtoFactory.putLong(totalSizeRef.element, "similar_size")
        // The scan start time is stored under the all_pic key.
        ProtoFactory.putLong(scanStartTime, "all_pic")

        // Either report completion or regroup the stored rows, which posts the similar size
        if (viewModel.scanStatus == 1) {
            viewModel.scanFinished.postValue(true)
        } else {
            ThreadUtils.executeOnPool(4, SimilarFilesTask(context, 0))
        }
    }
}
