/*
 * Finds groups of visually similar images for a scan session. computeHashes decodes each path into
 * a small bitmap, stores a perceptual hash as a digit string in ImageItem.name and collects the
 * items in similarBeans. runComparison hands work to a thread pool, waits on a latch, then
 * findSimilarGroups pairs items whose hash strings differ in fewer than 8 positions, and
 * notifyComplete reports the result. Progress and completion events use LiveEventBus keys suffixed
 * with sessionId, which onCreate sets and subscribes to, so onCreate has to run before work posts
 * events. Every stage polls the volatile stopped flag so it can bail out early.
 */
package com.talvelor.clean.similar.helper

import app.image.hash.ImageHasher
import app.image.hash.ImageItem
import app.image.hash.ModelCompareTask
import app.image.hash.PerceptualHash
import app.lock.callbacks.ScanContext
import app.lock.callbacks.ScanResultRunnable
import app.theme.db.DispatchRunnable
import app.util.ProtoFactory
import app.util6.ThreadUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

@Suppress("UNCHECKED_CAST", "ControlFlowWithEmptyBody")
class SimilarModel() : DefaultLifecycleObserver {

    var scanContext: ScanContext? = null

    /**
     * Set from the clock in onCreate and appended to every event key, so observers only hear
     * events from this instance's session.
     */
    var sessionId: Long = 0
    /**
     * Written by notifyComplete on the worker side and read by the completion observer; zero means
     * it has not been computed yet.
     */
    @Volatile
    var totalSize: Long = 0

    var paths: MutableList<String> = ArrayList()
    /**
     * Maps a base image path to the set of paths judged similar to it, with the base itself
     * included.
     */
    var similarGroups = ConcurrentHashMap<String, HashSet<String>>()
    var groupedBeans = ConcurrentHashMap<String, List<ImageItem>>()
    var failedPaths = ArrayList<String>()
    var resultBeans = CopyOnWriteArrayList<ImageItem>()
    /**
     * Filled by computeHashes with every item that produced a hash; findSimilarGroups works on
     * this list.
     */
    var similarBeans = CopyOnWriteArrayList<ImageItem>()
    var pendingPaths = ArrayList<String>()
    var imageBeans = ArrayList<ImageItem>()

    /**
     * Counts hashed images for progress events; reset does not clear it.
     */
    var processedCount = 0
    var workerPool: ExecutorService? = null
    var shutdownPool: ExecutorService? = null

    /**
     * Polled between steps everywhere, so setting it from another thread stops work at the next
     * check rather than immediately.
     */
    @Volatile
    var stopped = false

    /**
     * Caps the pool size at 10; with 4 cores MAX_THREADS is 9, so threadCount is 9.
     */
    var threadCount = if (MAX_THREADS > 10) 10 else MAX_THREADS

    constructor(threads: Int) : this()

    /**
     * 计算
     * @param images
     * @param threadCount
     */
    fun runComparison(images: ArrayList<*>, threadCount: Int) {
        // Checked again after pool creation, after each submit, before and after the latch wait,
        // so a stop at any point skips grouping and the completion event.
        if (stopped) {
            return
        }
        // The pool is created once and reused by later calls.
        if (this.workerPool == null && this.workerPool == null) {
            // 工作窃取模式，已经包含treadFactory 无需配置
            workerPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Executors.newWorkStealingPool(threadCount)
            } else {
                Executors.newScheduledThreadPool(threadCount)
            }
        }
        if (stopped) {
            return
        }
        // The latch is sized to the number of images, so await returns only after it has been
        // counted down that many times.
        val latch = CountDownLatch(images.size)
        for (i in 0 until images.size) {
            if (stopped) {
                break
            }
            workerPool!!.submit(ModelCompareTask(this, images, i, latch))
        }
        try {
            if (stopped) {
                return
            }
            latch.await()
        } catch (e: InterruptedException) {
            if (stopped) {
                return
            }
            e.printStackTrace()
        }
        if (stopped) {
            return
        }
        try {
            // resultBeans gets a snapshot of similarBeans before grouping, so it holds every
            // hashed item, not only grouped ones.
            resultBeans.clear()
            resultBeans.addAll(similarBeans)
            findSimilarGroups(similarBeans)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (stopped) {
            return
        }
        notifyComplete()
    }

    fun notifyComplete() {
        // Sums the file sizes of all grouped paths before posting, so the completion observer
        // normally finds totalSize already set.
        totalSize = totalFileSize(similarGroups)
        LiveEventBus.get("complete_similar$sessionId", String::class.java).post("complete_similar")
        // Clears the stored "add_path" value once a run completes.
        ProtoFactory.putString("add_path", "")
        System.currentTimeMillis()
        System.currentTimeMillis()
    }

    fun computeHashes(paths: List<String>) {
        for (i in paths.indices) {
            if (stopped) {
                break
            }
            val path = paths[i]
            val file = File(path)

            // Zero-length or missing files go straight to failedPaths without decoding.
            if (file.length() > 0) {
                val item = ImageItem()
                item.path = path
                // dateAdded and size hold the values shown, which is what toJson later writes as
                // picSize and picTime.
                item.dateAdded = file.length() // 文件大小
                item.size = file.lastModified() // 最后修改时间

                if (stopped) {
                    break
                }
                
                val hashes: IntArray? = if (stopped) null else {
                    val hasher: PerceptualHash = ImageHasher.hasher
                    // stopped is passed by value, so hashImage sees the flag as it was at this
                    // call, not later changes.
                    val computed = hashImage(hasher, item, stopped)
                    if (computed == null) {
                        failedPaths.add(item.path)
                    }
                    computed
                }
                // A first hash value of -1 marks a failure: the path is recorded, the rest of the
                // list is handled by a recursive call, and the loop ends so no path is processed
                // twice.
                if (hashes != null && hashes.isNotEmpty() && hashes[0] == -1) {
                    failedPaths.add(item.path)
                    computeHashes(paths.subList(i + 1, paths.size))
                    break
                } else if (hashes != null) {
                    similarBeans.add(item)
                    imageBeans.add(item)
                    // Progress is posted only when notifyProgress is set; processedCount drives
                    // the 45 to 90 percent range in onCreate.
                    if (notifyProgress) {
                        processedCount++
                        LiveEventBus.get("process_similar$sessionId", Int::class.javaObjectType).post(processedCount)
                    }
                }
            } else {
                failedPaths.add(paths[i])
            }
        }

    }

    /**
     * Decodes the image at reduced size, scales it to a blockSize square and asks the hasher for
     * the hash. Any throwable along the way returns null.
     */
    private fun hashImage(hasher: PerceptualHash, item: ImageItem, cancelled: Boolean): IntArray? {
        try {
            val arr: IntArray = IntArray(64)
            val path: String = item.path
            var opts: BitmapFactory.Options? = null
            try {
                val options = BitmapFactory.Options().also { opts = it }
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                var sampleSize = 1
                val width = options.outWidth
                val height = options.outHeight
                // inSampleSize is the smaller of the two rounded ratios to 128. For 1000x600,
                // width gives round(7.81)=8 and height round(4.69)=5, so sampleSize is 5.
                if (width > 128 || height > 128) {
                    val widthSampleSize: Int = java.lang.Math.round(width / 128.0f)
                    val heightSampleSize: Int = java.lang.Math.round(height / 128.0f)
                    sampleSize = widthSampleSize
                    if (widthSampleSize >= heightSampleSize) {
                        sampleSize = heightSampleSize
                    }
                }
                options.inSampleSize = sampleSize
                // Turned off again so the second decodeFile call returns pixels instead of only
                // bounds.
                options.inJustDecodeBounds = false
            } catch (e: OutOfMemoryError) {
                System.gc()
            } catch (e: Throwable) {
            }
            try {
                var bitmap: Bitmap? = null
                try {
                    bitmap = BitmapFactory.decodeFile(path, opts)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                } catch (throwable: Throwable) {
                }
                // When no bitmap can be decoded, a 64-element array is returned instead of null,
                // and item.name is not assigned on this path.
                if (bitmap == null) {
                    for (index in 0..63) {
                        val value = arr[index]
                        arr[value] = 3
                    }
                    return arr
                } else {
                    if (cancelled) return null
                    var scaled: Bitmap? = null
                    try {
                        val width = bitmap!!.width
                        val height = bitmap.height
                        val widthScale = PerceptualHash.blockSize.toFloat()
                        val heightScale = PerceptualHash.blockSize.toFloat()
                        // Both sides use blockSize, so the aspect ratio is dropped; the full-size
                        // bitmap is recycled once the scaled copy exists.
                        val createdBitmap = Bitmap.createScaledBitmap(bitmap, widthScale.toInt(), heightScale.toInt(), false)
                        scaled = createdBitmap
                        bitmap.recycle()
                    } catch (e: Exception) {
                    } catch (e: OutOfMemoryError) {
                        System.gc()
                    }
                    if (cancelled) return null
                    val hashes = hasher.computeHash(scaled!!, cancelled)
                    if (hashes != null) {
                        try {
                            if (hashes.isNotEmpty()) {
                                val first = hashes[0]
                            }
                            // Each hash value is appended as its decimal text, so the string
                            // length depends on the digit count of each value, and isSimilar only
                            // compares strings of equal length.
                            var hashString = ""
                            for (index in hashes.indices) {
                                hashString = hashString + hashes[index]
                            }
                            item.name = hashString
                        } catch (e: Throwable) {
                        }
                    }
                    return hashes
                }
            } catch (e: Throwable) {
                return null
            }
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * Counts positions where the two strings differ, stopping once the count reaches 8. Strings
     * that are null, empty or of unequal length are never similar. With 64 characters, 7 differing
     * positions give true and 8 give false.
     */
    private fun isSimilar(hashA: String?, hashB: String?, stopped: Boolean): Boolean {
        try {
            if (!TextUtils.isEmpty(hashA) && !TextUtils.isEmpty(hashB) && hashA!!.length == hashB!!.length) {
                var diff = 0
                var i = 0
                while (i < hashA.length) {
                    if (stopped) {
                        return false
                    }
                    if (hashA[i] != hashB[i] && ++diff >= 8) {
                        break
                    }
                    i++
                }
                if (diff < 8) {
                    return true
                }
            }
        } catch (e: Throwable) {
        }
        return false
    }

    /**
     * When false, no progress or compare events are posted.
     */
    var notifyProgress = true
    var batchSize = 50

    /**
     * Splits items into batchCount sublists and gives the first remainder batches one extra item.
     * For 10 items in 3 batches, step is 3 and remainder 1, giving ranges 0 to 4, 4 to 7 and 7 to
     * 10. The results are subList views backed by items.
     */
    fun splitList(batchCount: Int, items: MutableList<String>): ArrayList<List<String>> {
        var remainder: Int
        val batch = items.size / batchCount
        val batches = ArrayList<List<String>>()
        remainder = items.size % batchCount
        val step = batch
        // A list of 0 or 1 items comes back as one batch. With more batches than items, the later
        // batches are empty.
        if (items.size > 1) {
            var offset = 0
            var j = 0
            while (j < batchCount) {
                if (stopped) {
                    break
                }
                var list: List<String>
                if (remainder > 0) {
                    list = items.subList((step * j) + offset, ((j + 1) * step) + offset + 1)
                    remainder--
                    offset++
                } else {
                    list = items.subList((step * j) + offset, ((j + 1) * step) + offset)
                }
                batches.add(list)
                j++
            }
        } else {
            batches.add(items)
        }
        return batches
    }

    /**
     * Empties the collections only; stopped, processedCount, totalSize and the pools are left as
     * they are.
     */
    fun reset() {
        paths.clear()
        similarGroups.clear()
        groupedBeans.clear()
        failedPaths.clear()
        resultBeans.clear()
        similarBeans.clear()
        imageBeans.clear()
        pendingPaths.clear()
    }


    /**
     * Groups greedily by order: each ungrouped item becomes a base and collects every later
     * ungrouped item similar to it. Grouping is not transitive. If A is similar to B and B to C
     * but A not to C, the group is A and B, and C is not added to it because B is already grouped.
     */
    fun findSimilarGroups(beans: CopyOnWriteArrayList<ImageItem>) {
        if (stopped) {
            return
        }
        val grouped = HashMap<String, Long>()
        for (i in beans.indices) {
            if (stopped) {
                break
            }
            val base = beans[i]
            // Every eighth index is posted as a compare event, with its index stored in type;
            // onCreate maps it into the 80 to 100 percent range.
            if (i % 8 == 0) {
                base.type = i
                if (notifyProgress) {
                    LiveEventBus.get("compare$sessionId", ImageItem::class.java).post(base)
                }
            }
            if (stopped) {
                return
            }
            val basePath = base.path
            if (stopped) {
                break
            }
            // 已归组的图片不再作为基准
            if (grouped[basePath] != null && grouped[basePath]!! > 0) {
                continue
            }
            for (j in i + 1 until beans.size) {
                if (stopped) {
                    break
                }
                val candidate = beans[j]
                // 已归组的图片不再比较
                if (grouped[candidate.path] != null && grouped[candidate.path]!! > 0) {
                } else {
                    var hashSim = false

                    val stopped1 = stopped
                    hashSim = isSimilar(base.name, candidate.name, stopped1)
                    if (stopped) {
                        break
                    }
                    if (hashSim) {
                        // The timestamp only serves as a positive marker that the path now belongs
                        // to a group.
                        grouped[candidate.path] = System.currentTimeMillis()
                        grouped[basePath] = System.currentTimeMillis()

                        if (stopped) {
                            return
                        }

                        // Groups are keyed by the base path, so each base's matches end up in one
                        // set.
                        if (similarGroups[basePath] == null) {
                            val group = HashSet<String>()
                            group.add(base.path)
                            group.add(candidate.path)
                            similarGroups[basePath] = group
                        } else {
                            similarGroups[basePath]!!.add(candidate.path)
                        }
                    }

                    if (stopped) {
                        return
                    }
                }
            }
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        imageBeans.clear()
        sessionId = System.currentTimeMillis()
        // Maps processed count to 45 to 90 percent while scanStatus is 1. With 50 of 100 items,
        // 50/100*45+45 gives 67.
        LiveEventBus.get("process_similar$sessionId", Int::class.javaObjectType).observe(owner, Observer<Int> { intValue ->
            val st = scanContext ?: return@Observer
            val vm = st.viewModel
            if (vm.scanStatus == 1) {
                val total = st.items.size
                val percent = (intValue.toDouble() / (total.toDouble() + 0.0) * 45.0 + 45.0).toInt()
                vm.similarCount.value = percent
            }
        })
        try {
            LiveEventBus.get("complete_similar$sessionId", String::class.java).observe(owner, Observer<String> {
                val st = scanContext ?: return@Observer
                // Falls back to computing the total if the event arrives before totalSize was
                // written.
                var total = totalSize
                if (total == 0L) {
                    total = totalFileSize(similarGroups)
                }
                val totalRef = Ref.LongRef()
                totalRef.element = total
                ProtoFactory.putInt(8, "similar_save")
                ProtoFactory.putInt(PerceptualHash.blockSize, "similar_bitmap_save")
                val activity = st.activity
                val callback = st.callback
                val groups = similarGroups
                val vm = st.viewModel
                // The total is passed through a LongRef holder, and the result handling runs on a
                // pool, not on the observer's thread.
                ThreadUtils.executeOnPool(4, ScanResultRunnable(vm, activity, groups, totalRef, callback))
            })
        } catch (e: Exception) {
        }
        LiveEventBus.get("compare$sessionId", ImageItem::class.java)
            .observe(owner, Observer<ImageItem> { item ->
                val st = scanContext ?: return@Observer
                val vm = st.viewModel
                if (vm.scanStatus == 1) {
                    val total = st.items.size
                    // With type 40 of 100 items, 40/100*20+80 gives 88.
                    val percent = (item.type.toDouble() / (total.toDouble() + 0.0) * 20.0 + 80.0).toInt()
                    vm.similarCount.value = percent
                }
            })
    }

    /**
     * @param owner: LifecycleOwner
     */
    override fun onDestroy(owner: LifecycleOwner) {
        try {
            val pool = shutdownPool
            // Stops running tasks on shutdownPool if it exists, then clears all collections;
            // throwables are swallowed so the dispatch below still runs.
            if (pool != null && !pool.isShutdown) {
                pool.shutdownNow()
            }
            reset()
        } catch (e: Throwable) {
        }

        ThreadUtils.executeOnPool(2, DispatchRunnable(this, 1))
    }

    companion object {
        /**
         * 线程池
         */
        @JvmField
        val MAX_THREADS = Runtime.getRuntime().availableProcessors() * 2 + 1

        @JvmStatic
        fun toJson(beans: CopyOnWriteArrayList<ImageItem>): String {
            val jsonArray = JSONArray()
            for (j in beans) {
                val jsonItem = JSONObject()
                jsonItem.put("picPath", j.path)
                jsonItem.put("picSize", j.dateAdded)
                jsonItem.put("picTime", j.size)
                jsonItem.put("grayStr", j.name)
                jsonArray.put(jsonItem)
            }
            return jsonArray.toString()
        }

        @JvmStatic
        fun totalFileSize(beans: ConcurrentHashMap<String, HashSet<String>>): Long {
            var longSum: Long = 0
            for (entry in beans.entries) {
                val second = entry.value
                if (second != null && second.size > 0) {
                    val it: Iterator<*> = second.iterator()
                    while (it.hasNext()) {
                        longSum += File(it.next() as String).length()
                    }
                }
            }
            return longSum
        }
    }
}
