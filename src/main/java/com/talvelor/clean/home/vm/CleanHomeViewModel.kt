/*
 * Drives the home screen's scans and exposes their results as LiveEvent fields. loadSimilarData
 * reuses a cached junk size or launches a coroutine scan. When the proto store's a call returns
 * false, it also restarts the similar-file scan through startScan and queues a SimilarFilesTask.
 * It then asks the gallery provider, when one is registered, to scan system media. startScan stops
 * any earlier SimilarModel before installing a fresh one bound to the activity's lifecycle. The
 * companion helpers group SimilarItem lists by keyPath, split them into multi-item groups and
 * single paths, and publish the groups' total size.
 */
package com.talvelor.clean.home.vm

import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import mireria.JunkCacheData
import app.clean.similar.ItemRegistry
import app.clean.similar.ListenerAdapter
import app.clean.similar.SimilarFilesTask
import app.clean.similar.SimilarPathCollector
import app.clean.similar2.OtherValueComparator
import app.lock.dialog.SwitchFunction
import app.media.MediaLibrary
import app.lock.callbacks.OtherValueLongReference
import app.lock.callbacks.StartScanJunkCoroutine
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talvelor.bases.component.activitys.BaseViewModel
import com.talvelor.bases.router.provider.GalleryProvider
import com.talvelor.clean.home.CleanHomeActivity
import com.talvelor.clean.similar.helper.SimilarModel
import app.similar.entity.SimilarItem
import kotlinx.coroutines.launch
import livedata.LiveEvent
import app.lock.model.SimilarGroup
import app.lock.model.TimestampedString
import app.itemsupplier.JunkScanner
import router.provider.ServiceLocator
import app.util.ProtoFactory
import app.background.BackgroundTask
import app.util6.ThreadUtils
import java.util.Comparator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.stream.Stream

class CleanHomeViewModel : BaseViewModel() {

    fun startScan(context: CleanHomeActivity) {
        // An earlier model is stopped first: its flag is set, its worker pool is shut down and its
        // scan context is dropped. Any throwable here is swallowed, so a failed shutdown never
        // blocks the new scan.
        if (similarModel != null) {
            similarModel!!.stopped = true
            try {
                if (similarModel!!.workerPool != null) {
                    similarModel!!.workerPool!!.shutdownNow()
                }

                if (similarModel!!.scanContext != null) {
                    similarModel!!.scanContext = null
                }
            } catch (_: Throwable) {
            }
        }
        val model = SimilarModel(0)
        model.totalSize = 0L
        val availableThreads = SimilarModel.MAX_THREADS
        // The thread count is capped at 10: a MAX_THREADS of 16 gives 10, while 6 stays 6.
        model.threadCount = if (availableThreads > 10) 10 else availableThreads
        model.paths = ArrayList()
        // The maps and the two result lists use concurrent types, while the other lists are plain
        // ArrayLists. Only the former can be written from several threads without outside locking.
        model.similarGroups = ConcurrentHashMap()
        model.groupedBeans = ConcurrentHashMap()
        model.failedPaths = ArrayList()
        model.resultBeans = CopyOnWriteArrayList()
        model.similarBeans = CopyOnWriteArrayList()
        model.pendingPaths = ArrayList()
        model.imageBeans = ArrayList()
        model.notifyProgress = true
        model.batchSize = 50
        ArrayList<Any>()
        Log.e("coreThreadCount", "" + model.threadCount)
        // The model is registered as a lifecycle observer before it is published and before the
        // background task starts, so it receives lifecycle events for the whole scan.
        context.lifecycle.addObserver(model)
        similarModel = model
        ThreadUtils.executeBackground(BackgroundTask(1, context, this))
    }

    fun loadSimilarData(activity: CleanHomeActivity) {
        // The cache is reused only when both the size and the time are positive. Otherwise a fresh
        // scan posts its result, and the callback casts it to Long, so any other type throws
        // ClassCastException.
        if (JunkCacheData.lastScanSize > 0 && JunkCacheData.lastScanTime > 0) {
            val hasDuplicatecrs = JunkCacheData.lastScanSize
            similarSize.value = hasDuplicatecrs
        } else {
            startScanJunk(this) { similarSize.postValue(it as Long) }
        }
        val store = ProtoFactory.store
        // A null store yields false, so no similar-file scan is started.
        val badOldSdks = if (store != null) !store.a("is_first_load_medium", true) else false
        if (badOldSdks) {
            CleanHomeActivity.isSimilarScanning = true
            startScan(activity)
            ThreadUtils.executeOnPool(4, SimilarFilesTask(activity, 0))
        }
        val provider = ServiceLocator.get(GalleryProvider::class.java)
        // With no GalleryProvider registered, the system media scan is skipped without error.
        if (provider != null) {
            provider.startScanSystemMedia()
        }
    }

    val similarSize = LiveEvent<Long>()


    val scanLock = JunkScanner()

    val duplicateSize = LiveEvent<Long>()
    val videoSize = LiveEvent<Long>()
    val screenshotSize = LiveEvent<Long>()
    var similarModel: SimilarModel? = null
    val similarCount = LiveEvent<Int>()
    val scanFinished = LiveEvent<Boolean>()

    var scanStatus = -1

    companion object {

        // 多于一项的分组组成结果，只有一项的路径单独交给 ListenerAdapter 处理
        @JvmStatic
        fun buildSimilarGroups(activity: CleanHomeActivity, map: LinkedHashMap<String, List<SimilarItem>>): ArrayList<SimilarGroup> {
            // The lists are copied into each SimilarGroup, and empty lists are skipped. For
            // example, {a:[x,y], b:[z], c:[]} gives one group [x,y] and sends z's path to
            // ListenerAdapter. The batch call runs even when no single paths were found.
            val singlePaths = ArrayList<String>()
            val groups = ArrayList<SimilarGroup>()
            for (entry in map.entries) {
                val value = entry.value
                if (value.size > 1) {
                    groups.add(SimilarGroup(ArrayList(value)))
                    continue
                }
                if (value.isNotEmpty()) {
                    singlePaths.add(value[0].path)
                }
            }
            MediaLibrary.processPathBatches(singlePaths, ListenerAdapter(activity))
            return groups
        }

        // 按 keyPath 分组，并按每组 otherValueLong 的最大值排序，只保留多于一项的分组
        @JvmStatic
        fun groupByKeyPath(activity: CleanHomeActivity, list: List<SimilarItem>): LinkedHashMap<String, List<SimilarItem>> {
            // The first pass keeps keys in first-seen order. pendingKeys marks every key with at
            // least one item whose otherValueInt is 0.
            val groups = LinkedHashMap<String, MutableList<SimilarItem>>()
            val pendingKeys = HashMap<String, Boolean>()
            val keyPaths = ArrayList<String>()
            val size = list.size
            for (index in 0 until size) {
                val item = list[index]
                if (groups[item.keyPath] == null) {
                    val group = ArrayList<SimilarItem>()
                    group.add(item)
                    if (item.otherValueInt == 0) {
                        pendingKeys[item.keyPath] = true
                    }
                    val keyPath = item.keyPath
                    keyPaths.add(keyPath)
                    groups[item.keyPath] = group
                } else {
                    if (item.otherValueInt == 0 && pendingKeys[item.keyPath] == null) {
                        pendingKeys[item.keyPath] = true
                    }
                    val group = groups[item.keyPath]
                    if (group != null) {
                        group.add(item)
                    }
                }
            }
            val sortKeys = ArrayList<TimestampedString>()
            // When some keys have no zero item, those keys are removed from groups and the rest
            // are handed to SimilarPathCollector. For example, with A holding a zero item and B
            // not, B is dropped and only A is collected. When every key is marked, or the list is
            // empty, this whole step is skipped.
            if (groups.size != pendingKeys.size) {
                val keptKeys = ArrayList<String>()
                for (index in 0 until keyPaths.size) {
                    if (pendingKeys[keyPaths[index]] == null) {
                        groups.remove(keyPaths[index])
                    } else {
                        keptKeys.add(keyPaths[index])
                    }
                }
                val collected = ArrayList<SimilarItem>()
                MediaLibrary.applyBatchesWith(keptKeys, SimilarPathCollector(activity, collected))
                for (index in 0 until collected.size) {
                    // Items the collector returned are reset to 0 before ItemRegistry receives
                    // them.
                    collected[index].otherValueInt = 0
                }
                MediaLibrary.applyBatchesWith(collected, ItemRegistry(activity))
            }
            var latestValue = 0L
            for ((key, value) in groups) {
                val latest: SimilarItem?
                if (Build.VERSION.SDK_INT >= 24) {
                    val stream: Stream<SimilarItem> = value.stream()
                    latest = stream.max(Comparator.comparing<SimilarItem, Long> { OtherValueLongReference(it) }).get()
                } else {
                    val sorted = ArrayList<SimilarItem>()
                    sorted.addAll(value)
                    val comparator = OtherValueComparator()
                    sorted.sortWith { a, b -> comparator(a, b) }
                    latest = if (sorted.isNotEmpty()) sorted[0] else null
                }
                if (latest != null) {
                    latestValue = latest.otherValueLong
                }
                sortKeys.add(TimestampedString(key, latestValue))
            }
            if (sortKeys.isNotEmpty()) {
                val groupComparator = SwitchFunction(1)
                // Keys are ordered by SwitchFunction(1), and its result is cast to Int, so any
                // other return type throws ClassCastException.
                sortKeys.sortWith { a, b -> groupComparator(a, b) as Int }
            }
            val result = LinkedHashMap<String, List<SimilarItem>>()
            for (index in 0 until sortKeys.size) {
                val group = groups[sortKeys[index].value]
                // Single-item groups are dropped only here, after sorting. For example, if A has 3
                // items and B has 1, the result holds only A.
                if (group != null && group.size > 1) {
                    result[sortKeys[index].value] = group
                }
            }
            return result
        }

        @JvmStatic
        fun postSimilarSize(model: CleanHomeViewModel, list: ArrayList<SimilarGroup>) {
            // Sums the size of every item across all groups, stores it under similar_size, and
            // broadcasts it on the similar_size_refresh channel.
            var totalSize = 0L
            for (group in list) {
                group.items.size
                for (item in group.items) {
                    totalSize += item.size
                }
            }
            ProtoFactory.putLong(totalSize, "similar_size")
            LiveEventBus.get("similar_size_refresh", Long::class.java).post(totalSize)
        }

        @JvmStatic
        fun startScanJunk(model: CleanHomeViewModel, callback: (Any?) -> Unit) {
            // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
            model.viewModelScope.launch { StartScanJunkCoroutine(model, callback).start() }
        }
    }

}
